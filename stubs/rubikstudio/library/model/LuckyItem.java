// Stand-in for the lucky-wheel library's slice (not served here): its text, icon and colour.
package rubikstudio.library.model;

public class LuckyItem {

    public String text;
    public int icon;
    public int color;
}
