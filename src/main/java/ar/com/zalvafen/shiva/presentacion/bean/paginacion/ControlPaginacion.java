/*
 * Mutable paging state of a grid: current page, page count, page size, record totals and whether
 * the previous and next buttons are disabled. Setters only store their values; nothing here
 * derives one field from another or keeps them consistent, so whoever fills the object must set
 * totalPaginas, cantPorPagina and totalRegistros together.
 */
package ar.com.zalvafen.shiva.presentacion.bean.paginacion;

import java.io.Serializable;

/**
 * Estado de paginado de una grilla: pagina actual, totales y botones anterior/siguiente.
 */
public class ControlPaginacion implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Pages count from 1, which is the starting value; int fields without an initializer start at
	 * 0.
	 */
	protected int paginaActual = 1;
	/**
	 * Not computed from totalRegistros and cantPorPagina; with 45 records and 20 per page the
	 * caller has to store 3 itself.
	 */
	protected int totalPaginas;
	protected int cantPorPagina;
	protected int totalRegistros;
	protected int cantRegistrosMostrados;
	/**
	 * Both buttons start disabled, so they stay disabled until someone turns them on.
	 */
	protected boolean inhabilitarAnt = true;
	protected boolean inhabilitarSig = true;

	public int getPaginaActual() {
		return paginaActual;
	}

	public void setPaginaActual(int paginaActual) {
		this.paginaActual = paginaActual;
	}

	public int getTotalPaginas() {
		return totalPaginas;
	}

	public void setTotalPaginas(int totalPaginas) {
		this.totalPaginas = totalPaginas;
	}

	public int getCantPorPagina() {
		return cantPorPagina;
	}

	public void setCantPorPagina(int cantPorPagina) {
		this.cantPorPagina = cantPorPagina;
	}

	public int getTotalRegistros() {
		return totalRegistros;
	}

	public void setTotalRegistros(int totalRegistros) {
		this.totalRegistros = totalRegistros;
	}

	public int getCantRegistrosMostrados() {
		return cantRegistrosMostrados;
	}

	public void setCantRegistrosMostrados(int cantRegistrosMostrados) {
		this.cantRegistrosMostrados = cantRegistrosMostrados;
	}

	public boolean isInhabilitarAnt() {
		return inhabilitarAnt;
	}

	public void setInhabilitarAnt(boolean inhabilitarAnt) {
		this.inhabilitarAnt = inhabilitarAnt;
	}

	public boolean isInhabilitarSig() {
		return inhabilitarSig;
	}

	public void setInhabilitarSig(boolean inhabilitarSig) {
		this.inhabilitarSig = inhabilitarSig;
	}
}
