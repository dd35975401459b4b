/*
 * Holds the tree model and its glue. Node stores data, parent, children and an expanded flag, and
 * derives its depth from its parent when it is built. BaseAdapter makes each row's view and type,
 * and the helper forwards refresh to the TreeRecyclerView attached through setupRecyclerView. A
 * node's parent and depth are fixed at construction, so a subtree must be built from the top down.
 */
package com.lemon.cleaner.app.cusview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A tree shown as a list: {@link TreeRecyclerView} holds the nodes under its root and shows the ones whose
 * parents are expanded, each through a {@link BaseAdapter}.
 */
public class TreeViewHelper {
    public final Context context;
    public TreeRecyclerView recyclerView;

    public TreeViewHelper(Context context) {
        this.context = context;
    }

    public void setupRecyclerView(TreeRecyclerView view) {
        recyclerView = view;
    }

    /** Shows the nodes as they are now. */
    public void refresh() {
        // Before setupRecyclerView runs there is nothing to refresh, and the call is ignored.
        if (recyclerView != null) {
            recyclerView.refresh();
        }
    }

    /** A node of the tree: its data, its parent and children, and whether its children are shown. */
    public static class Node {
        /** The low three bits hold the depth: 0 for the root, 1 for its children, and so on. */
        private final int flags;
        private final Object data;
        private final Node parent;
        private final List<Node> children = new ArrayList<>();
        private boolean expanded;
        private final boolean expandable;

        public Node(Object data, Node parent, boolean expanded, boolean expandable) {
            this.data = data;
            this.parent = parent;
            this.expanded = expanded;
            this.expandable = expandable;
            // The depth is one more than the parent's low three bits: the root gets 0, its child
            // 1, its grandchild 2.
            this.flags = parent == null ? 0 : (parent.flags & 7) + 1;
        }

        public int getFlags() {
            return flags;
        }

        /**
         * Returns the same value as getFlags.
         */
        public int getState() {
            return flags;
        }

        public Object getData() {
            return data;
        }

        public Node getParent() {
            return parent;
        }

        public List<Node> getChildren() {
            // Returns the live list, not a copy. addNode appends to it, and callers who change it
            // must refresh to show the change.
            return children;
        }

        public boolean isExpanded() {
            return expanded;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        /** Same as {@link #isExpanded()}: the node's children are shown. */
        public boolean isPartial() {
            return expanded;
        }

        public boolean isExpandable() {
            return expandable;
        }

        /** Whether this node is the last child of its parent. */
        public boolean isChecked() {
            // Compares by identity against the parent's last child. A root, or a node not yet
            // added to its parent's list, gives false.
            return parent != null && !parent.children.isEmpty()
                    && parent.children.get(parent.children.size() - 1) == this;
        }
    }

    /** Makes the view of each shown node. */
    public abstract static class BaseAdapter {
        /**
         * Set by TreeRecyclerView.setAdapter. It stays null until then, and notifyChanged does
         * nothing while it is null.
         */
        TreeRecyclerView owner;

        public abstract View getView(int index, View view, ViewGroup viewGroup, Node item);

        /**
         * A ListView reads its view type count when the adapter is set, so an override must return
         * its final value before then.
         */
        public int getViewTypeCount() {
            return 1;
        }

        /** The view type of a node, 0 .. getViewTypeCount() - 1. */
        public abstract int getItemLevel(Node node);

        /** Shows the nodes again after their data changed. */
        public void notifyChanged() {
            if (owner != null) {
                owner.refresh();
            }
        }
    }

    public interface TreeItemClickListener {
        void onTreeItemClick(TreeRecyclerView recyclerView, Node node);
    }
}
