package org.andengine.util.adt.pool;

import java.util.ArrayList;

/** Stand-in for AndEngine's GenericPool: reuses recycled items first. */
public abstract class GenericPool<T> {
	private final ArrayList<T> m_AvailableItems = new ArrayList<>();

	protected abstract T onAllocatePoolItem();

	protected void onHandleObtainItem(T pItem) {
	}

	protected void onHandleRecycleItem(T pItem) {
	}

	public synchronized T obtainPoolItem() {
		T item = m_AvailableItems.isEmpty() ? onAllocatePoolItem() : m_AvailableItems.remove(m_AvailableItems.size() - 1);
		onHandleObtainItem(item);
		return item;
	}

	public synchronized void recyclePoolItem(T pItem) {
		// Accepts null, which a later obtain hands back. AndEngine's throws
		// IllegalArgumentException on a null item.
		onHandleRecycleItem(pItem);
		m_AvailableItems.add(pItem);
	}
}
