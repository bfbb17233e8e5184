/*
 * Keeps a path-keyed tree of views together with a WriteTree of pending user writes, and turns
 * write changes into lists of DataEvent. addUserOverwrite and ackUserWrite each run inside
 * persistenceManager.runInTransaction. They update persistence, then pendingWrites, and then build
 * an Operation that applyOperation pushes down from the root. applyOperationAtPath descends one
 * path key per level and hands over to applyOperationRecursive once the operation's path is empty;
 * that method visits every child for which the operation has a child operation.
 * calcCompleteEventCache walks the tree to a path and resolves the pending writes there, leaving
 * out the excluded write ids.
 */
package app.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class SyncTree {
    /**
     * Tree of views keyed by path; it starts as PathTree.EMPTY and is the starting node for
     * applyOperation and calcCompleteEventCache.
     */
    public PathTree<TrackParser> root;
    /**
     * Records every user write in allWrites in the order added, plus visibleWrites for the visible
     * ones and lastWriteId, the id checked against new writes.
     */
    public final WriteTree pendingWrites;
    /**
     * Read by viewForQuery, which yields null for a query that has no registered view.
     */
    public final Map<Query, Outcome> queryViews;
    public final Map<Outcome, Query> viewQueries;
    public final ListenProvider listenProvider;
    public final PersistenceManager persistenceManager;
    public final Logger logger;

    public class NoopListener implements ListenerSource {
    }

    public interface ListenProvider {

    }

    public SyncTree(SyncConfig syncConfig, PersistenceManager persistenceManager, ListenProvider listenProvider) {
        this.root = PathTree.EMPTY;
        this.pendingWrites = new WriteTree();
        this.queryViews = new HashMap<Query, Outcome>();
        this.viewQueries = new HashMap<Outcome, Query>();
        new HashSet();
        this.listenProvider = listenProvider;
        this.persistenceManager = persistenceManager;
        this.logger = new Logger(syncConfig.loggerFactory, "SyncTree");
    }

    // Applies an operation to the whole tree, starting at the root
    public static List applyOperation(SyncTree syncTree, Operation writeOperation) {
        PathTree<TrackParser> rootNode = syncTree.root;
        WriteTree writeTree1 = syncTree.pendingWrites;
        Path emptyPath = Path.EMPTY;
        writeTree1.getClass();
        // Starts at the root with no clean-node write and a WriteTreeRef at the empty path; each
        // level below extends that path by one child key.
        return syncTree.applyOperationAtPath(writeOperation, rootNode, (CompoundWrite) null, new WriteTreeRef(emptyPath, writeTree1));
    }

    // Looks up the view registered for a query
    public static Outcome viewForQuery(SyncTree syncTree, Query query) {
        return syncTree.queryViews.get(query);
    }

    // Applies the operation to every child subtree it has a child operation for
    public final List<DataEvent> applyOperationRecursive(final Operation op, final PathTree<TrackParser> tree, final CompoundWrite writeTree, final WriteTreeRef writesCache) {
        // The view stored at this node, or null when the node has none.
        final TrackParser viewCache = (TrackParser)tree.value;

        if (writeTree == null && viewCache != null) {
            // fails with a NullPointerException
            throw null;
        }

        final List<DataEvent> events = new ArrayList<DataEvent>();
        // Visits every child of this node and skips a child whose key has no child operation;
        // events from the remaining children are appended in visit order.
        tree.children.forEachChild(new ImmutableTree.ChildVisitor<ChildKey, PathTree<TrackParser>>() {
            @Override
            public void accept(final ChildKey key, final PathTree<TrackParser> child) {
                final CompoundWrite childWriteTree = (writeTree != null) ? writeTree.childCompoundWrite(key) : null;
                // The child's ref shares the same WriteTree and only extends the path by key.
                final WriteTreeRef childWritesCache = new WriteTreeRef(writesCache.path.child(key), writesCache.writeTree);
                final Operation childOperation = op.getChild(key);
                if (childOperation != null) {
                    events.addAll(SyncTree.this.applyOperationRecursive(childOperation, child, childWriteTree, childWritesCache));
                }
            }
        });

        if (viewCache != null) {
            viewCache.parseTracks(op, writesCache, writeTree);
            // fails with a NullPointerException
            throw null;
        }
        return events;
    }

    /**
     * Follows only the branch named by the first key of the operation's path. An operation with no
     * children is spread over the whole subtree instead.
     */
    public final List<DataEvent> applyOperationAtPath(final Operation operation, final PathTree<TrackParser> currentTree, CompoundWrite cleanNodesCompoundWrite, final WriteTreeRef fullWriteTreeCtx) {
        // Example: an operation at path a/b goes to child a with its child operation, then to
        // child b, where the path is empty and applyOperationRecursive takes over for the whole
        // subtree below b.
        if (operation.path.isEmpty()) {
            return applyOperationRecursive(operation, currentTree, cleanNodesCompoundWrite, fullWriteTreeCtx);
        }

        final TrackParser view = currentTree.value;
        if (cleanNodesCompoundWrite == null && view != null) {
            // fails with a NullPointerException
            throw null;
        }
        final List<DataEvent> events = new ArrayList<DataEvent>();

        // Only the path's first key is followed here.
        final ChildKey childKey = operation.path.getFront();
        Operation childOperation = operation.getChild(childKey);
        PathTree<TrackParser> childTree = currentTree.children.get(childKey);
        // Nothing happens below this node when the key has no subtree here or the operation has no
        // child for it.
        if (childTree != null && childOperation != null) {
            // The clean-node write is narrowed to the key, and stays null when it was null.
            final CompoundWrite childCleanNodes = (cleanNodesCompoundWrite != null) ? cleanNodesCompoundWrite.childCompoundWrite(childKey) : null;
            final WriteTreeRef childWriteTreeCtx = new WriteTreeRef(fullWriteTreeCtx.path.child(childKey), fullWriteTreeCtx.writeTree);
            events.addAll(applyOperationAtPath(childOperation, childTree, childCleanNodes, childWriteTreeCtx));
        }

        if (view != null) {
            view.parseTracks(operation, fullWriteTreeCtx, cleanNodesCompoundWrite);
            // fails with a NullPointerException
            throw null;
        }

        return events;
    }

    public CompoundWrite calcCompleteEventCache(final Path path, final List<Long> writeIdsToExclude) {
        PathTree node = root;
        final TrackParser cacheRoot = (TrackParser)root.value;
        Path currentPath = Path.EMPTY;
        Path relativePath = path;

        // Runs at least once, so an empty path still takes one step; a null front drops the walk
        // to PathTree.EMPTY.
        do {
            final ChildKey front = relativePath.getFront();
            relativePath = relativePath.popFront();
            currentPath = currentPath.child(front);
            // Checks the path built so far against the full target path at every step.
            Path.assertValid(currentPath, path);

            if (front != null) {
                node = node.child(front);
            } else {
                node = PathTree.EMPTY;
            }

            final TrackParser viewCache = (TrackParser)node.value;
            if (viewCache != null) {
                // fails with a NullPointerException
                throw null;
            }
        } while (!relativePath.isEmpty());

        final WriteTree pendingWrites = this.pendingWrites;
        pendingWrites.getClass();
        writeIdsToExclude.isEmpty();
        pendingWrites.visibleWrites.validatePath(path);
        // pendingWrites, the exclusion list and path go into a WriteTreeFilter, which
        // resolveWrites applies to allWrites at path.
        final WriteTreeFilter writeTreeRef = new WriteTreeFilter(pendingWrites, true, writeIdsToExclude, path);
        final WriteTreeCalc writesCache = WriteTree.resolveWrites(pendingWrites.allWrites, writeTreeRef, path);
        final EmptyNodes emptyChildrenSingleton = EmptyNodes.EMPTY;
        // Evaluates the resolved writes relative to path itself, starting from an empty set of
        // children.
        return writesCache.calculate(Path.EMPTY, writesCache.baseNode, emptyChildrenSingleton);
    }

    public List<? extends DataEvent> ackUserWrite(final long writeId, final boolean remove, final boolean success, final ValueContext serverValues) {
        // All steps below run as one Callable passed to runInTransaction, and the list it returns
        // is this method's result.
        return (List<? extends DataEvent>)persistenceManager.runInTransaction((Callable)new Callable<List<? extends DataEvent>>() {
            @Override
            public List<? extends DataEvent> call() {
                // The persisted copy is removed only on success, while the in-memory record below
                // is removed either way.
                if (success) {
                    persistenceManager.removeUserWrite(writeId);
                }
                // Looks up the write before it is removed
                final WriteTree pendingWrites = SyncTree.this.pendingWrites;
                // write stays null for an unknown id, but checkArgument below throws before write
                // is read.
                WriteRecord write = null;
                final Iterator<WriteRecord> iterator = pendingWrites.allWrites.iterator();
                while (iterator.hasNext()) {
                    final WriteRecord writeRecord = iterator.next();
                    if (writeRecord.writeId == writeId) {
                        write = writeRecord;
                        break;
                    }
                }
                final WriteTree pendingWrites2 = SyncTree.this.pendingWrites;
                WriteRecord writeToRemove = null;
                // Ends as the record's position in allWrites, which is used after removal to tell
                // later writes from earlier ones.
                int removedIndex = 0;
                for (final WriteRecord record : pendingWrites2.allWrites) {
                    if (record.writeId == writeId) {
                        writeToRemove = record;
                        break;
                    }
                    ++removedIndex;
                }
                Preconditions.checkArgument(writeToRemove != null, "removeWrite called with nonexistent writeId");
                pendingWrites2.allWrites.remove(writeToRemove);
                boolean removedWriteWasVisible = writeToRemove.visible;
                boolean removedWriteOverlapsWithOtherWrites = false;
                int i = pendingWrites2.allWrites.size() - 1;
                while (removedWriteWasVisible && i >= 0) {
                    final WriteRecord currentRecord = pendingWrites2.allWrites.get(i);
                    if (currentRecord.visible) {
                        boolean recordContainsPath = false;
                        // Only records at or after removedIndex were added after the removed
                        // write, because removal shifted them down by one. Example: ids [1, 2, 3]
                        // and acking 2 give removedIndex 1 and the list [1, 3]; id 3 at index 1
                        // can hide the removed write, while id 1 at index 0 can only count as
                        // overlapping.
                        if (i >= removedIndex) {
                            if (currentRecord.isOverwrite()) {
                                recordContainsPath = currentRecord.path.contains(writeToRemove.path);
                            } else {
                                for (final Map.Entry<Path, CompoundWrite> entry : currentRecord.childWrites()) {
                                    if (currentRecord.path.child(entry.getKey()).contains(writeToRemove.path)) {
                                        recordContainsPath = true;
                                        break;
                                    }
                                }
                            }
                        }
                        if (recordContainsPath) {
                            // A later visible write covers the removed path, so removing it
                            // changes nothing visible and no events are produced.
                            removedWriteWasVisible = false;
                        } else if (writeToRemove.path.contains(currentRecord.path)) {
                            removedWriteOverlapsWithOtherWrites = true;
                        }
                    }
                    --i;
                }
                if (removedWriteWasVisible) {
                    if (removedWriteOverlapsWithOtherWrites) {
                        // With overlaps, visibleWrites is rebuilt from every remaining write
                        // instead of removing a single path, and lastWriteId becomes the last
                        // record's id, or -1 when no records remain.
                        pendingWrites2.visibleWrites = WriteTree.resolveWrites(pendingWrites2.allWrites, WriteTree.EMPTY, Path.EMPTY);
                        long lastWriteId = -1L;
                        if (pendingWrites2.allWrites.size() > 0) {
                            final List<WriteRecord> allWrites = pendingWrites2.allWrites;
                            lastWriteId = allWrites.get(allWrites.size() - 1).writeId;
                        }
                        pendingWrites2.lastWriteId = lastWriteId;
                    } else if (writeToRemove.isOverwrite()) {
                        // Without overlaps, only the removed write's own path, or each of its
                        // child paths for a merge, is taken out of visibleWrites.
                        pendingWrites2.visibleWrites = pendingWrites2.visibleWrites.removeWrite(writeToRemove.path);
                    } else {
                        for (final Map.Entry<Path, CompoundWrite> entry : writeToRemove.childWrites()) {
                            final Path path = writeToRemove.path.child(entry.getKey());
                            pendingWrites2.visibleWrites = pendingWrites2.visibleWrites.removeWrite(path);
                        }
                    }
                }
                // For a visible write that is not being reverted, the write's data is resolved
                // against the map built from serverValues and passed to persistenceManager at the
                // write's path.
                if (write.visible && !remove) {
                    final Map<String, Object> changeTree = DeviceIdHelper.toMap(serverValues);
                    if (write.isOverwrite()) {
                        final CompoundWrite overwriteTree = write.overwrite();
                        final CompoundWrite operationSource = DeviceIdHelper.resolveValues(overwriteTree, new PendingValues.ValueFetcher(SyncTree.this, write.path), changeTree);
                        persistenceManager.updateServerMerge(write.path, operationSource);
                    } else {
                        final WriteTreeCalc operationSource2 = DeviceIdHelper.resolveMergeValues(write.childWrites(), SyncTree.this, write.path, changeTree);
                        persistenceManager.updateServerValue(write.path, operationSource2);
                    }
                }
                List<? extends DataEvent> events;
                if (!removedWriteWasVisible) {
                    events = Collections.emptyList();
                } else {
                    // Marks the empty path for an overwrite, or each child key for a merge,
                    // relative to write.path; AckOperation carries these marks together with the
                    // remove flag.
                    PathTree affectedTree = PathTree.EMPTY;
                    if (write.isOverwrite()) {
                        affectedTree = affectedTree.set(Path.EMPTY, true);
                    } else {
                        for (final Map.Entry<Path, CompoundWrite> entry2 : write.childWrites()) {
                            affectedTree = affectedTree.set(entry2.getKey(), true);
                        }
                    }
                    events = SyncTree.applyOperation(SyncTree.this, new AckOperation(write.path, affectedTree, remove));
                }
                return events;
            }
        });
    }

    public List<? extends DataEvent> addUserOverwrite(final Path path, final CompoundWrite newData, final CompoundWrite newDataCompoundWrite, final long writeId, final boolean visible, final boolean persist) {
        // Non-visible writes may be recorded in memory but must not be persisted.
        Preconditions.checkArgument(visible || !persist, "We shouldn't be persisting non-visible writes.");
        return (List<? extends DataEvent>)this.persistenceManager.runInTransaction((Callable)new Callable<List<? extends DataEvent>>() {
            @Override
            public List<? extends DataEvent> call() {
                if (persist) {
                    // Persistence is written before the in-memory id check below, inside the same
                    // transaction callable.
                    persistenceManager.saveUserOverwrite(path, newData, writeId);
                }
                final WriteTree pendingWrites = SyncTree.this.pendingWrites;
                final Long n = writeId;
                pendingWrites.getClass();
                // Ids must strictly increase: with lastWriteId 5, id 6 is accepted and any id of 5
                // or lower throws.
                Preconditions.checkArgument(n > pendingWrites.lastWriteId, "");
                // Every write is recorded, but only visible ones enter visibleWrites and produce
                // an OverwriteOperation.
                pendingWrites.allWrites.add(new WriteRecord(n, path, newDataCompoundWrite, visible));
                if (visible) {
                    pendingWrites.visibleWrites = pendingWrites.visibleWrites.addWrite(path, newDataCompoundWrite);
                }
                pendingWrites.lastWriteId = n;
                if (!visible) {
                    // A hidden write still advances lastWriteId, yet yields no events.
                    return Collections.emptyList();
                }
                // Applies the overwrite as a user-sourced operation starting from the root.
                return SyncTree.applyOperation(SyncTree.this, new OverwriteOperation(OperationSource.userSource, path, newDataCompoundWrite));
            }
        });
    }
}
