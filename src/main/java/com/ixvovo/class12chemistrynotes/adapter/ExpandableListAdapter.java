/*
 * Feeds an ExpandableListView from a list of header strings and a map from each header to its
 * chapters. Group positions index the header list, and a group's children come from the map entry
 * for that header. Each row is one TextView, inflated from list_group or list_item unless a
 * recycled view is passed in, and it shows either the header text or the chapter's
 * getFileDisplayName().
 */
package com.ixvovo.class12chemistrynotes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.ixvovo.class12chemistrynotes.R;
import com.ixvovo.class12chemistrynotes.model.Chapter;

import java.util.HashMap;
import java.util.List;

/**
 * Shows each header as a group row, and under it the display names of that header's chapters.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<String> listDataHeader;
    /**
     * Entries are looked up by header string, so every header in listDataHeader needs an entry
     * here; without one, getChildrenCount and getChild throw NullPointerException.
     */
    private final HashMap<String, List<Chapter>> listDataChild;

    public ExpandableListAdapter(Context context, List<String> listDataHeader,
                                 HashMap<String, List<Chapter>> listDataChild) {
        this.context = context;
        this.listDataHeader = listDataHeader;
        this.listDataChild = listDataChild;
    }

    @Override
    public int getGroupCount() {
        return listDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return listDataChild.get(listDataHeader.get(groupPosition)).size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return listDataHeader.get(groupPosition);
    }

    @Override
    public Chapter getChild(int groupPosition, int childPosition) {
        return listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * This is false because getGroupId and getChildId return bare positions, which move whenever
     * the header list or a chapter list is reordered.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The cast assumes the layout's root view is a TextView. A recycled convertView is reused
        // as it is and only its text is reset.
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.list_group, parent, false));
        row.setText(getGroup(groupPosition));
        return row;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.list_item, parent, false));
        row.setText(getChild(groupPosition, childPosition).getFileDisplayName());
        return row;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
