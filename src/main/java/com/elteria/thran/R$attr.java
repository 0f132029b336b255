/*
 * Declares no members, so it supplies no attribute resource IDs.
 */
package com.elteria.thran;

public final class R$attr {
	}
