/*
 * Pairs two RangeMapItem values, one for oneWorld flights and one for nonOneWorld flights, and
 * each is null until set. It is serializable and has no other logic.
 */
package aero.developer.itravel.foo.objects;

import java.io.Serializable;

public class RangeMap implements Serializable {
	private static final long serialVersionUID = -1075030475910558732L;
	private RangeMapItem oneWorld = null;
	private RangeMapItem nonOneWorld = null;

	public RangeMap() {
	}

	public RangeMapItem getNonOneWorld() {
		return nonOneWorld;
	}

	public RangeMapItem getOneWorld() {
		return oneWorld;
	}

	public void setNonOneWorld(RangeMapItem nonOneWorld) {
		this.nonOneWorld = nonOneWorld;
	}

	public void setOneWorld(RangeMapItem oneWorld) {
		this.oneWorld = oneWorld;
	}

	@Override
	public String toString() {
		return "RangeMap [oneWorld=" + oneWorld + ", nonOneWorld="
				+ nonOneWorld + "]";
	}

	/**
	 * Either argument may be null and is stored as given.
	 */
	public RangeMap(RangeMapItem oneWorld, RangeMapItem nonOneWorld) {
		setOneWorld(oneWorld);
		setNonOneWorld(nonOneWorld);
	}
}
