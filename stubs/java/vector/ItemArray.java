// Stand-in for Compose runtime's MutableVector: items, size and removeAt.
package vector;

public class ItemArray {
    public Object[] items;
    public int size;

    public ItemArray(Object[] items) {
        this.items = items;
    }

    public Object remove(int index) {
        Object item = items[index];
        System.arraycopy(items, index + 1, items, index, size - index - 1);
        items[--size] = null;
        return item;
    }
}
