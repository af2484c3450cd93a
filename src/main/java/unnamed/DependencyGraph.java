/*
 * Keeps a dependency graph as a map from each node to its list of outgoing edges, and orders it
 * with a depth-first search. A node's value stays null until its first edge. Edge lists come from
 * a small pool, and clear returns them there for later addEdge calls. Both ends must be added with
 * addNode before addEdge links them.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import android.support.v4.util.SimpleArrayMap;
import android.support.v4.util.Pools;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Directed acyclic graph (DAG) that allows for fast building time and optimized memory usage.
 *
 * The graph does not perform any cycle detection while adding edges being the responsibility
 * of the caller to ensure the result is valid. In the other hand it performs cycle detection while
 * visiting in the #topologicalSort() method.
 */
public final class DependencyGraph<T> {

    /**
     * Holds up to ten emptied edge lists for reuse by obtainList and recycleList.
     */
    private final Pools.Pool<ArrayList<T>> nodePool = new Pools.SimplePool<>(10);
    /**
     * A null value means no outgoing edges, so getEdges returns null both for such a node and for
     * an unknown one.
     */
    private final SimpleArrayMap<T, ArrayList<T>> graph = new SimpleArrayMap<>();
    /**
     * Returned directly by topologicalSort, so a later sort clears and refills the list a caller
     * may still hold.
     */
    private final ArrayList<T> nodeList = new ArrayList<>();
    private final HashSet<T> visitedSet = new HashSet<>();

    public void addNode(@NotNull T node) {
        if (!graph.containsKey(node)) {
            graph.put(node, null);
        }
    }

    public boolean containsNode(@NotNull T node) {
        return graph.containsKey(node);
    }

    public void addEdge(@NotNull T src, @NotNull T dest) {
        if (!graph.containsKey(src) || !graph.containsKey(dest)) {
            throw new IllegalArgumentException("All nodes must be present in the graph before being"
                    + " added as an edge");
        }

        ArrayList<T> edges = graph.get(src);
        if (edges == null) {
            edges = obtainList();
            graph.put(src, edges);
        }
        // Duplicates are not filtered: adding the same edge twice lists dest twice.
        edges.add(dest);
    }

    @Nullable
    public List getEdges(@NotNull T node) {
        return graph.get(node);
    }

    /**
     * Returns parents represented by the given node within the graph. May be null.
     */
    @Nullable
    public List<T> getParents(@NotNull T node) {
        // Scans every edge list, so the cost grows with the total number of edges; the result
        // stays null when no node points at this one.
        ArrayList<T> parents = null;
        for (int i = 0, size = graph.size(); i < size; i++) {
            ArrayList<T> edges = graph.valueAt(i);
            if (edges != null && edges.contains(node)) {
                if (parents == null) {
                    parents = new ArrayList<>();
                }
                parents.add(graph.keyAt(i));
            }
        }

        return parents;
    }

    public boolean hasParent(@NotNull T node) {
        for (int i = 0, size = graph.size(); i < size; i++) {
            ArrayList<T> edges = graph.valueAt(i);
            if (edges != null && edges.contains(node)) {
                return true;
            }
        }

        return false;
    }

    public void clear() {
        for (int i = 0, size = graph.size(); i < size; i++) {
            ArrayList<T> edges = graph.valueAt(i);
            if (edges != null) {
                recycleList(edges);
            }
        }
        graph.clear();
    }

    /**
     * Returns a list with a topological sorting of the graph.
     */
    @NotNull
    public ArrayList<T> topologicalSort() {
        nodeList.clear();
        visitedSet.clear();
        for (int i = 0, size = graph.size(); i < size; i++) {
            visit(graph.keyAt(i), nodeList, visitedSet);
        }
        return nodeList;
    }

    /**
     * Post-order visit: a node is appended only after every node it has edges to, so edges a to b
     * and b to c give [c, b, a]. Meeting a node that is still in visitedSet means the path looped
     * back, which throws.
     */
    private void visit(T node, ArrayList<T> nodeList, HashSet<T> visitedSet) {
        if (!nodeList.contains(node)) {
            if (visitedSet.contains(node)) {
                throw new RuntimeException("This graph contains cyclic dependencies");
            }
            visitedSet.add(node);
            ArrayList<T> edges = graph.get(node);
            if (edges != null) {
                for (int i = 0, size = edges.size(); i < size; i++) {
                    visit(edges.get(i), nodeList, visitedSet);
                }
            }
            // Dropped once its subtree is done, so a node reached by two paths is not taken for a
            // cycle; nodeList.contains skips it instead.
            visitedSet.remove(node);
            nodeList.add(node);
        }
    }

    int size() {
        return graph.size();
    }

    @NotNull
    private ArrayList<T> obtainList() {
        ArrayList<T> result = nodePool.acquire();
        return (result == null) ? new ArrayList<T>() : result;
    }

    private void recycleList(@NotNull ArrayList<T> list) {
        // Cleared before release so a reused list starts empty.
        list.clear();
        nodePool.release(list);
    }
}
