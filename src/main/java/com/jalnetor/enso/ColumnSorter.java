package com.jalnetor.enso;

import java.util.Comparator;

/**
 * Orders the row indices of one column by their tiles (Tile's order: locked first), for Arrays.sort.
 */
public class ColumnSorter implements Comparator<Integer> {
	private final Tile[] column;
	public ColumnSorter(Tile[] column) {
		this.column = column;
	}
	/** the row indices 0 .. n-1 */
	public Integer[] createIndexArray() {
		Integer[] indexes = new Integer[column.length];
		for (int i = 0; i < column.length; i++) {
			indexes[i] = i;
		}
		return indexes;
	}
	@Override
	public int compare(Integer index1, Integer index2) {
		return column[index1].compareWith(column[index2]);
	}
}
