/*
 * Fills a RecyclerView from a list of DataItem. onCreateViewHolder inflates a data_item row, and
 * ViewHolder looks up its five views once. onBindViewHolder copies the item's title, date, time
 * and description into those views and sets Copy to put that item's URL on the clipboard. The
 * adapter keeps the list it was given, so getItemCount reads that same list each time.
 */
package com.valsanor.spinswheel.earnmoney.AppAdepter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.valsanor.spinswheel.earnmoney.AppModel.DataItem;
import com.valsanor.spinswheel.earnmoney.R;

import java.util.List;

/**
 * One row per reward post. The row's Copy button puts the post's reward link on the clipboard.
 */
public class DataAdepter extends RecyclerView.Adapter<DataAdepter.ViewHolder> {

    private Context context;
    private List<DataItem> DataList;

    public DataAdepter(Context context, List<DataItem> DataList) {
        this.context = context;
        this.DataList = DataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the row's layout params be resolved, and attaching here would give the view a
        // parent twice.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.data_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // final so the listener keeps the item of this binding. A recycled holder gets a new
        // listener on each bind, so Copy always copies the link of the row on screen.
        final DataItem item = DataList.get(position);
        holder.tital.setText(item.getTital());
        holder.date.setText(item.getDate());
        holder.time.setText(item.getTime());
        holder.description.setText(item.getDescription());
        holder.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // "Reward Link" is only the clip's label; the pasted text is the item's URL.
                clipboard.setPrimaryClip(ClipData.newPlainText("Reward Link", item.getURL()));
                Toast.makeText(context, "Link Copied", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows. A null list would throw NullPointerException here.
        return DataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tital, date, time, description;
        Button copy;

        ViewHolder(View view) {
            super(view);
            tital = view.findViewById(R.id.tital);
            date = view.findViewById(R.id.date);
            time = view.findViewById(R.id.time);
            description = view.findViewById(R.id.description);
            copy = view.findViewById(R.id.copy);
        }
    }
}
