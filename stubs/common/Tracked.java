// This project's replacement of the Silver runtime, written from the calls that silver.core makes.
package common;

/** A node that carries its origin. */
public interface Tracked {
	silver.core.NOriginInfo getOrigin();

	/** A copy of this node whose origin is this node, with the redex and notes given. */
	Tracked duplicate(Node redex, ConsCell notes);

	/** A copy of this node with the given origin. */
	Tracked updateOriginInfo(silver.core.NOriginInfo oi);
}
