/*
 * Wraps a single RangeMap reference, null until setRangeMap is called, in a Serializable holder;
 * serialization succeeds only if the RangeMap itself is serializable.
 */
package aero.developer.itravel.foo.objects;

import java.io.Serializable;

public class CodeshareConfig implements Serializable
{
	private static final long	serialVersionUID	= -4154565013593859759L;

	private RangeMap rangeMap = null;
	
	public CodeshareConfig() {
	
	}

	public RangeMap getRangeMap() {
		return rangeMap;
	}

	public void setRangeMap(RangeMap rangeMap) {
		this.rangeMap = rangeMap;
	}

	@Override
	public String toString() {
		return "CodeshareConfig [rangeMap=" + rangeMap + "]";
	}
}
