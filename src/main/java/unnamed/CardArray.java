/*
 * Holds a fixed-capacity array of cards tagged with a slot and a sort key, and sorts arrays of
 * these holders by ascending sort key with an in-place quicksort. allocate must run before
 * insertCard or getCard, because both compare the index against the capacity that allocate sets.
 */
package unnamed;

public class CardArray {

	public GameCard[] cards;
	public int slot;
	public int sortKey;
	/**
	 * 容量
	 */
	private int capacity;

	private static int compareBySortKey(CardArray arg0, CardArray arg1) {
		int flag = arg0.sortKey - arg1.sortKey;
		return flag;
	}

	/**
	 * Sorts only the first numElements entries; a count of 0 or 1 gives right <= left, so nothing
	 * moves.
	 */
	public static void sort(CardArray[] arrays, int numElements) {
		quickSort(arrays, 0, numElements - 1);
	}

	private static void quickSort(CardArray[] items, int left, int right) {
		if (right > left) {
			int size = right - left + 1;
			if (size == 2) {
				if (compareBySortKey(items[left], items[right]) > 0) {
					CardArray temp = items[left];
					items[left] = items[right];
					items[right] = temp;
				}
			} else {
				// The middle element is swapped to the left end as pivot, the rest is partitioned
				// so smaller keys end at or left of j, then the pivot drops into slot j.
				CardArray pivot = items[(left + right) / 2];

				CardArray tmp = items[left];
				items[left] = items[(left + right) / 2];
				items[(left + right) / 2] = tmp;

				int i = left + 1;
				int j = right;
				while (true) {
					while ((i <= j)
							&& compareBySortKey(items[i], pivot) < 0)
						i++;
					while ((i <= j)
							&& compareBySortKey(items[j], pivot) >= 0)
						j--;

					if (i < j) {
						CardArray temp = items[i];
						items[i] = items[j];
						items[j] = temp;
					}

					if (i >= j)
						break;
				}
				items[left] = items[j];
				items[j] = pivot;
				// Recursion happens only on subranges holding at least two elements.
				if (left + 1 < j) {
					quickSort(items, left, j - 1);
				}
				if (j + 1 < right) {
					quickSort(items, j + 1, right);
				}
			}
		}
	}

	/**
	 * 插入卡牌
	 */
	public int insertCard(int index, GameCard gcard) {
		// Returns the stored index on success, or -1 when the index is at or past capacity,
		// leaving the array unchanged.
		if (index >= capacity) {
			index = -1;
		} else {
			cards[index] = gcard;
		}
		return index;
	}

	public void allocate(int type) {
		cards = new GameCard[type];
		if (cards == null) {
			capacity = 0;
		} else {
			capacity = type;
		}
	}

	public GameCard getCard(int index) {
		if (index >= capacity) {
			return null;
		} else {
			return cards[index];
		}
	}
}
