// Stand-in for WorkManager: WorkTagDao.
package work;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public interface TagDao {
    void insertTags(String id, LinkedHashSet tags);

    ArrayList getTagsForWorkSpec(String id);
}
