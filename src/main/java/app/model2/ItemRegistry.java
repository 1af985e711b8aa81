/*
 * Keeps entries and lists of groups keyed by an integer index, and the state of each group.
 * ItemGroup defines no equals, so statesByGroup matches groups only by object identity. Since
 * KeySet is immutable and every field here is final, changing a group's keys means building a new
 * view and state with KeySet.insert.
 */
package app.model2;

import app.collection.KeySet;
import app.data.ItemKey;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Entries and groups by index, and each group's state, whose view holds the keys of the group.
 */
public final class ItemRegistry {
    public final Map<Integer, Entry> entriesByIndex = new HashMap<>();
    public final Map<Integer, List<ItemGroup>> groupsByIndex = new HashMap<>();
    public final Map<ItemGroup, GroupState> statesByGroup = new HashMap<>();

    public static final class Entry {
        public final ItemKey key;
        /**
         * Unlike the key, this flag can change after the entry is created.
         */
        public boolean resolved;

        public Entry(ItemKey key, boolean resolved) {
            this.key = key;
            this.resolved = resolved;
        }
    }

    public static final class GroupState {
        public final GroupView view;

        public GroupState(GroupView view) {
            this.view = view;
        }
    }

    public static final class GroupView {
        public final KeySet<ItemKey> keys;

        public GroupView(KeySet<ItemKey> keys) {
            this.keys = keys;
        }
    }
}
