/*
 * Item source whose DependencyResolver collects the item keys that a registry index depends on. A
 * resolved entry at that index yields just its own key. Otherwise the key sets of every group
 * listed at the index are merged into one set.
 */
package app.model2;

import app.collection.KeySet;
import app.data.ItemKey;
import app.source.DataSource;
import app.store.StoreFilter;
import app.store.StoreTarget;

import java.util.Iterator;

public class ItemSourceBase extends ItemSource {
    public StoreFilter createFilter(Key key) {
        throw null;
    }

    public StoreTarget createTarget(Key key) {
        throw null;
    }

    public DataSource createSource(Key key) {
        throw null;
    }

    public final class DependencyResolver {
        public final KeySet<ItemKey> collectDependencies(int toIndex) {
            // Reads the registry of the enclosing ItemSourceBase instance, so a resolver only
            // exists through one.
            ItemRegistry registry = ItemSourceBase.this.getRegistry();
            ItemRegistry.Entry target = registry.entriesByIndex.get(toIndex);
            KeySet<ItemKey> ret;
            // A resolved entry short-circuits, and the groups at the same index are not consulted.
            // An absent or unresolved entry falls through to the group merge, and with no groups
            // the empty key set is returned.
            if (target != null && target.resolved) {
                ret = ItemKey.EMPTY_KEYS.insert(target.key);
            } else {
                ret = ItemKey.EMPTY_KEYS;
                if (registry.groupsByIndex.containsKey(toIndex)) {
                    for (ItemGroup budKey : registry.groupsByIndex.get(toIndex)) {
                        // Groups with no recorded state are skipped rather than failing.
                        if (registry.statesByGroup.containsKey(budKey)) {
                            KeySet<ItemKey> acc = registry.statesByGroup.get(budKey).view.keys;
                            // merge the smaller set into the larger one
                            if (ret.entries.size() >= acc.entries.size()) {
                                KeySet<ItemKey> smaller = acc;
                                acc = ret;
                                ret = smaller;
                            }
                            Iterator<ItemKey> iterator = ret.iterator();
                            while (iterator.hasNext()) {
                                // The set that insert returns is reassigned to acc, so each step
                                // builds on the previous result.
                                acc = acc.insert(iterator.next());
                            }
                            ret = acc;
                        }
                    }
                }
            }
            return ret;
        }
    }
}
