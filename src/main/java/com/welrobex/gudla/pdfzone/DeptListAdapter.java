/*
 * Shows a list of DeptClass items, each row pairing the department's image with its name through
 * the deptlistitem layout.
 */
package com.welrobex.gudla.pdfzone;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class DeptListAdapter extends ArrayAdapter<DeptClass>{
    List<DeptClass> Deptlist;
    Activity ctx;
    /**
     * The Activity is kept so its layout inflater can be used in getView, and the list is kept to
     * read items by position.
     */
    public DeptListAdapter(Activity context, List<DeptClass> list) {
        super(context, R.layout.deptlistitem, list);
        ctx = context;
        Deptlist = list;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        LayoutInflater inflater = ctx.getLayoutInflater();
        // A fresh row is inflated on every call, then its image and name are set from the item at
        // the given position.
        View row = inflater.inflate(R.layout.deptlistitem,null,true);

        ImageView im = row.findViewById(R.id.im);
        TextView tvname = row.findViewById(R.id.tvname);
        im.setImageResource(Deptlist.get(position).getImageid());
        tvname.setText(Deptlist.get(position).getDeptname());

        return row;
    }
}
