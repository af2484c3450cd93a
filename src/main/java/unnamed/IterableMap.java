/*
 * A doubly linked map keeps its entries in insertion order and finds keys by walking the chain
 * with equals, so lookups, puts and removes cost time linear in the size. head and tail bound the
 * chain, and count tracks its length. Every iterator handed out registers itself in a weak
 * listener map. remove calls onNodeRemoved on each live iterator before it unlinks the node, so
 * iterators can move their positions while the node's prev and next links are still intact.
 * Iterators drop out of the listener map on their own once they are garbage collected.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.RestrictTo;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.WeakHashMap;

/**
 * A linked map that keeps its entries in insertion order.
 * <p>
 * It is NOT concurrent modification safe. If a new entry is added to the map, it may or may not be
 * iterated and if an existing entry is removed, it may or may not be iterated. But modifications
 * and iteration can happen safely in the SAME thread.
 * <p>
 * It does not allow null keys.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class IterableMap<K, V> implements Iterable<Map.Entry<K, V>> {

    private Node<K, V> head;
    private Node<K, V> tail;

    /**
     * Only the keys are used, and the Boolean values are placeholders. Weak keys mean an iterator
     * that was abandoned part way stops receiving removal callbacks without being unregistered.
     */
    private WeakHashMap<RemovalListener<K, V>, Boolean> removalListeners = new WeakHashMap<>();
    private int count = 0;

    /**
     * Walks from head and returns null when no node's key equals the argument. The call is
     * node.key.equals(key), so the stored key is the receiver.
     */
    protected Node<K, V> findEntry(K key) {
        Node<K, V> node = head;
        while (node != null) {
            if (node.key.equals(key)) {
                break;
            }
            node = node.next;
        }
        return node;
    }

    public V put(@NonNull K key, @NonNull V value) {
        Node<K, V> outNode = findEntry(key);
        V oldValue = null;
        // A new node is appended only when the key is absent. When it is present, the node found
        // by the lookup is left in place and its value is returned.
        if (outNode != null) {
            oldValue = outNode.value;
        } else {
            addEntry(key, value);
        }
        return oldValue;
    }

    protected Node<K, V> addEntry(@NonNull K key, @NonNull V value) {
        Node<K, V> newEntry = new Node<>(key, value);
        // count is bumped here, so every insert must go through this method to keep size()
        // accurate.
        count++;
        // A null tail means the chain is empty, and the new node then becomes both ends.
        if (tail == null) {
            head = newEntry;
            tail = head;
        } else {
            tail.next = newEntry;
            newEntry.prev = tail;
            tail = newEntry;
        }
        return newEntry;
    }

    public V remove(K key) {
        Node<K, V> nodeToRemove = findEntry(key);
        V result = null;
        if (nodeToRemove == null) {
            return null;
        }
        count--;
        // Listeners must run before the links are cleared below. For example, a LinkedIterator
        // whose cursor is on the removed node B in A-B-C reads B.next to move on to C, which would
        // be null after unlinking.
        if (!removalListeners.isEmpty()) {
            for (RemovalListener<K, V> rl : removalListeners.keySet()) {
                rl.onNodeRemoved(nodeToRemove);
            }
        }
        // A null prev means the node is head, so head moves to the successor. The symmetric check
        // below moves tail when the node is last.
        if (nodeToRemove.prev != null) {
            nodeToRemove.prev.next = nodeToRemove.next;
        } else {
            head = nodeToRemove.next;
        }

        if (nodeToRemove.next != null) {
            nodeToRemove.next.prev = nodeToRemove.prev;
        } else {
            tail = nodeToRemove.prev;
        }

        nodeToRemove.next = null;
        nodeToRemove.prev = null;
        result = nodeToRemove.value;
        return result;
    }

    public int size() {
        return count;
    }

    @NonNull
    @Override
    public Iterator<Entry<K, V>> iterator() {
        AscendingIterator<K, V> iterator = new AscendingIterator<K, V>(head, tail);
        // Registering the iterator lets it adjust its cursor and end when entries are removed
        // during iteration.
        removalListeners.put(iterator, false);
        return iterator;
    }

    public Iterator<Entry<K, V>> reverseIterator() {
        // The walk starts at tail and ends at head, and forward and backward are swapped in
        // DescendingIterator.
        DescendingIterator<K, V> iterator = new DescendingIterator<K, V>(tail, head);
        removalListeners.put(iterator, false);
        return iterator;
    }

    public HeadIterator supportRemovalIterator() {
        HeadIterator iterator = new HeadIterator();
        removalListeners.put(iterator, false);
        return iterator;
    }

    public Entry<K, V> eldest() {
        return head;
    }

    public Entry<K, V> newest() {
        return tail;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IterableMap)) {
            return false;
        }
        IterableMap map = (IterableMap) obj;
        if (size() != map.size()) {
            return false;
        }
        // Order matters. Maps holding the same pairs in a different insertion order are not equal,
        // because the entries are compared pairwise as the two iterators advance together.
        Iterator<Entry<K, V>> iterator1 = iterator();
        Iterator<Entry<K, V>> iterator2 = map.iterator();
        while (iterator1.hasNext() && iterator2.hasNext()) {
            Entry<K, V> next1 = iterator1.next();
            Entry<K, V> next2 = iterator2.next();
            if ((next1 == null && next2 != null)
                    || (next1 != null && !next1.equals(next2))) {
                return false;
            }
        }

        return !iterator1.hasNext() && !iterator2.hasNext();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        Iterator<Entry<K, V>> iterator = iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next().toString());
            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }
        builder.append("]");
        return builder.toString();
    }

    static class Node<K, V> implements Entry<K, V> {
        @NonNull
        final K key;

        @NonNull
        final V value;

        Node<K, V> next;

        Node<K, V> prev;

        Node(@NonNull K key, @NonNull V value) {
            this.key = key;
            this.value = value;
        }

        @NonNull
        @Override
        public K getKey() {
            return key;
        }

        @NonNull
        @Override
        public V getValue() {
            return value;
        }

        @Override
        public V setValue(V value) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public String toString() {
            return key + "=" + value;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Node)) {
                return false;
            }
            Node entry = (Node) obj;
            // Two entries are equal when both key and value are equal, whatever their links.
            return key.equals(entry.key) && value.equals(entry.value);
        }
    }

    interface RemovalListener<K, V> {
        void onNodeRemoved(@NonNull Node<K, V> node);
    }

    static class AscendingIterator<K, V> extends LinkedIterator<K, V> {
        AscendingIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        Node<K, V> forward(Node<K, V> entry) {
            return entry.next;
        }

        @Override
        Node<K, V> backward(Node<K, V> entry) {
            return entry.prev;
        }
    }

    static class DescendingIterator<K, V> extends LinkedIterator<K, V> {
        DescendingIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        Node<K, V> forward(Node<K, V> entry) {
            return entry.prev;
        }

        @Override
        Node<K, V> backward(Node<K, V> entry) {
            return entry.next;
        }
    }

    // Iterates in insertion order from the current head; steps back when the current node is removed.
    class HeadIterator implements RemovalListener<K, V>, Iterator {
        private Node<K, V> current;
        private boolean atStart = true;

        private HeadIterator() {
        }

        @Override
        public void onNodeRemoved(@NonNull Node<K, V> entry) {
            // If the removed node was current, the iterator steps back to the previous node, so
            // the following next() returns that node's successor. When there is no previous node,
            // atStart is set so that the walk restarts from the new head.
            if (entry == current) {
                current = current.prev;
                atStart = current == null;
            }
        }

        @Override
        public boolean hasNext() {
            if (atStart) {
                return head != null;
            }
            return current != null && current.next != null;
        }

        @Override
        public Object next() {
            return nextEntry();
        }

        public Entry<K, V> nextEntry() {
            if (atStart) {
                atStart = false;
                current = head;
            } else {
                current = current != null ? current.next : null;
            }
            return current;
        }
    }

    /**
     * end is the far node captured when the iterator is made, the tail for ascending walks. Nodes
     * appended after that point lie beyond end and are not visited.
     */
    abstract static class LinkedIterator<K, V> implements RemovalListener<K, V>, Iterator {
        Node<K, V> end;
        Node<K, V> cursor;

        @Override
        public Object next() {
            return nextEntry();
        }

        LinkedIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            this.end = expectedEnd;
            this.cursor = start;
        }

        @Override
        public boolean hasNext() {
            return cursor != null;
        }

        @Override
        public void onNodeRemoved(@NonNull Node<K, V> entry) {
            // When the last remaining node to visit is removed, both references are cleared, which
            // ends the iteration. The checks that follow then match nothing.
            if (end == entry && entry == cursor) {
                end = null;
                cursor = null;
            }
            if (end == entry) {
                // The end pulls back one step. Removing C while iterating A-B-C makes B the new
                // end.
                end = backward(end);
            }
            if (cursor == entry) {
                cursor = advanceCursor();
            }
        }

        private Node<K, V> advanceCursor() {
            // Returning null once cursor reaches end stops the walk at the captured end even if
            // more nodes follow.
            if (cursor == end || end == null) {
                return null;
            }
            return forward(cursor);
        }

        public Entry<K, V> nextEntry() {
            Entry<K, V> result = cursor;
            cursor = advanceCursor();
            return result;
        }

        abstract Node<K, V> forward(Node<K, V> entry);

        abstract Node<K, V> backward(Node<K, V> entry);
    }
}
