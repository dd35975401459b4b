/*
 * Flattens a tree of TreeViewHelper.Node objects into the ListView's rows. refresh walks the
 * children of defaultRootNode depth first into shown, skipping nodes deeper than maxDepth and
 * descending only into expanded ones, and the inner ShownAdapter serves that list. The tree
 * adapter set through setAdapter builds each row's view and view type, and gets this view as its
 * owner so its notifyChanged can call refresh. A click on a row toggles the node when it has
 * children, refreshes, then tells the tree click listener. Adding nodes alone does not rebuild
 * shown, so new nodes appear only after refresh runs.
 */
package com.lemon.cleaner.app.cusview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/** A list showing a tree: a node's children are listed under it while it is expanded. */
public class TreeRecyclerView extends ListView {
    /**
     * The invisible root at depth 0. Nodes added under it get depth 1, and refresh starts from its
     * children, so it is never itself a row.
     */
    private final TreeViewHelper.Node defaultRootNode = new TreeViewHelper.Node(null, null, true, true);
    private final List<TreeViewHelper.Node> shown = new ArrayList<>();
    private final ShownAdapter shownAdapter = new ShownAdapter();
    private TreeViewHelper.BaseAdapter treeAdapter;
    private TreeViewHelper.TreeItemClickListener treeItemClickListener;
    /**
     * Compared against each node's depth from its flags; a child whose depth exceeds it is skipped
     * together with its whole subtree.
     */
    private int maxDepth = 7;

    public TreeRecyclerView(Context context) {
        this(context, null);
    }

    public TreeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes shown, which holds exactly the rows of the last refresh.
                onNodeClick(shown.get(position));
            }
        });
    }

    public TreeViewHelper.Node getDefaultRootNode() {
        return defaultRootNode;
    }

    /** Nodes deeper than this are not shown. */
    public void setMaxDepth(int maxDepth) {
        this.maxDepth = maxDepth;
    }

    public void setAdapter(TreeViewHelper.BaseAdapter adapter) {
        treeAdapter = adapter;
        // Lets the tree adapter's notifyChanged reach refresh on this view.
        adapter.owner = this;
        // The ListView itself always gets the internal adapter; the tree adapter only supplies row
        // views and types.
        super.setAdapter(shownAdapter);
    }

    public void setOnTreeItemClickListener(TreeViewHelper.TreeItemClickListener listener) {
        treeItemClickListener = listener;
    }

    /** Adds a node holding [data] as the last child of [parent]. */
    public TreeViewHelper.Node addNode(Object data, TreeViewHelper.Node parent, boolean expanded, boolean expandable) {
        TreeViewHelper.Node node = new TreeViewHelper.Node(data, parent, expanded, expandable);
        // The child list changes but the rows do not; call refresh, directly or through the helper
        // or the adapter, to show the new node.
        parent.getChildren().add(node);
        return node;
    }

    void refresh() {
        // Rebuilt from scratch each time, so toggling or adding nodes needs no bookkeeping of row
        // positions.
        shown.clear();
        collect(defaultRootNode);
        shownAdapter.notifyDataSetChanged();
    }

    private void collect(TreeViewHelper.Node node) {
        for (TreeViewHelper.Node child : node.getChildren()) {
            // The low three bits of flags hold the depth. For example, a grandchild of the root
            // has depth 2 and is shown while maxDepth is 2 or more.
            if ((child.getFlags() & 7) > maxDepth) {
                continue;
            }
            shown.add(child);
            // A collapsed node is listed, but none of its descendants are, whatever their own
            // expanded state.
            if (child.isExpanded()) {
                collect(child);
            }
        }
    }

    private void onNodeClick(TreeViewHelper.Node node) {
        // Only a node with children toggles; a click on a leaf goes straight to the listener. The
        // listener runs after refresh, so it sees the new rows.
        if (!node.getChildren().isEmpty()) {
            node.setExpanded(!node.isExpanded());
            refresh();
        }
        if (treeItemClickListener != null) {
            treeItemClickListener.onTreeItemClick(this, node);
        }
    }

    private final class ShownAdapter extends android.widget.BaseAdapter {
        @Override
        public int getCount() {
            // No rows are shown until a tree adapter is set.
            return treeAdapter == null ? 0 : shown.size();
        }

        @Override
        public Object getItem(int position) {
            return shown.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Reports at least one type, since a ListView needs one or more. getItemLevel must
            // stay below this count.
            return treeAdapter == null ? 1 : Math.max(1, treeAdapter.getViewTypeCount());
        }

        @Override
        public int getItemViewType(int position) {
            // The view type comes from the tree adapter, so rows of different types are not
            // recycled into each other.
            return treeAdapter.getItemLevel(shown.get(position));
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return treeAdapter.getView(position, convertView, parent, shown.get(position));
        }
    }
}
