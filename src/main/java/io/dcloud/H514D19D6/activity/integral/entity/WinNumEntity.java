/*
 * Immutable holder of three ints whose values are fixed by the constructor and exposed only
 * through getters, and it is Serializable.
 */
package io.dcloud.H514D19D6.activity.integral.entity;

import java.io.Serializable;

public class WinNumEntity implements Serializable {
	private int maxsize;
	private int pageindex;
	private int pos;

	public WinNumEntity(int maxsize, int pageindex, int pos) {
		this.maxsize = maxsize;
		this.pageindex = pageindex;
		this.pos = pos;
	}

	public int getMaxsize() {
		return maxsize;
	}

	public int getPageindex() {
		return pageindex;
	}

	public int getPos() {
		return pos;
	}
}
