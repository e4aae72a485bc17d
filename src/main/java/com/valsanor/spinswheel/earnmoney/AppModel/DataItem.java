/*
 * Plain holder for one reward post. All five fields start null. DataAdepter shows the four text
 * fields in a row and hands getURL to the Copy button.
 */
package com.valsanor.spinswheel.earnmoney.AppModel;

/**
 * One reward post: title, date, time, description and the reward link.
 */
public class DataItem {

    /**
     * Fields stay null until their setter runs. The adapter passes them to TextView.setText, which
     * shows null as empty text.
     */
    private String tital, date, time, description, URL;

    public String getTital() {
        return tital;
    }

    public void setTital(String tital) {
        this.tital = tital;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Read only when the row's Copy button is pressed; the value becomes the clipboard text.
     */
    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }
}
