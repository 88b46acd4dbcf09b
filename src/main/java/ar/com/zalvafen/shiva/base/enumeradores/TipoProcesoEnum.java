/*
 * Enum that tells the two kinds of process apart, COBRO and DESCOBRO.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

public enum TipoProcesoEnum {
	COBRO, DESCOBRO
}
