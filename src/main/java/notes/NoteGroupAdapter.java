/*
 * Feeds a list of NoteGroup objects to an ExpandableListView. Group rows use the platform's
 * expandable list layout, and child rows use its one-line list layout. Counts and items are read
 * straight from the list on every call, and ids are plain positions. Each bound child row gets a
 * click listener that starts FullViewActivity with the note's title and url as extras.
 */
package notes;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.gallato.exampractice.subjectnotes.FullViewActivity;

import java.util.ArrayList;

/**
 * Shows each NoteGroup as a group row and its NoteItems as children; a tapped child opens its PDF
 * in FullViewActivity.
 */
public final class NoteGroupAdapter extends BaseExpandableListAdapter {
    public final Context context;
    /**
     * Held by reference, not copied, so changes made to the caller's list show up in later calls.
     */
    public final ArrayList<NoteGroup> groups;

    public NoteGroupAdapter(Context context, ArrayList<NoteGroup> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public final int getGroupCount() {
        return groups.size();
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).items.size();
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).items.get(childPosition);
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public final boolean hasStableIds() {
        // Ids are positions, so they change when groups or notes are added or removed.
        return false;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row is reused and only its text is replaced; inflation happens only when no
        // row is offered.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(groups.get(groupPosition).title);
        return convertView;
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        final NoteItem item = groups.get(groupPosition).items.get(childPosition);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.title);
        // The listener is replaced on every bind, so a recycled row opens the note it now shows,
        // not the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, FullViewActivity.class);
                intent.putExtra("title", item.title);
                intent.putExtra("url", item.url);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
