/*
 * Search filter for slips without value, holding a slip id, three selection strings for print,
 * mail and cancel, and a helper that fills the inherited date range.
 */
package ar.com.zalvafen.shiva.presentacion.bean.filtro;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Filtro de búsqueda de boleta sin valor.
 */
public class BoletaSinValorFiltro extends Filtro {

	private static final long serialVersionUID = 1L;

	private String idBoleta;
	private String boletasAImprimirSelected;
	private String boletasAEnviarMailSelected;
	private String boletasAAnularSelected;

	public BoletaSinValorFiltro() {
	}

	/** Filtro de una sola boleta */
	public BoletaSinValorFiltro(String idBoleta) {
		this.idBoleta = idBoleta;
	}

	/**
	 * Rango por defecto: desde hoy menos los milisegundos indicados hasta hoy (dd/MM/yyyy).
	 */
	public void crearRangoFechas(long milisegundos) {
		// A new SimpleDateFormat is made on each call, since a shared instance is not thread-safe.
		SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
		Date hoy = new Date();
		setFechaHasta(formato.format(hoy));
		// Start is now minus the given span, formatted with the same pattern. Example: 604800000
		// ms is seven days, so fechaDesde falls seven calendar days before fechaHasta. The pattern
		// drops the hour, so both ends are whole days.
		setFechaDesde(formato.format(new Date(hoy.getTime() - milisegundos)));
	}

	public String getIdBoleta() {
		return idBoleta;
	}

	public void setIdBoleta(String idBoleta) {
		this.idBoleta = idBoleta;
	}

	public String getBoletasAImprimirSelected() {
		return boletasAImprimirSelected;
	}

	public void setBoletasAImprimirSelected(String boletasAImprimirSelected) {
		this.boletasAImprimirSelected = boletasAImprimirSelected;
	}

	public String getBoletasAEnviarMailSelected() {
		return boletasAEnviarMailSelected;
	}

	public void setBoletasAEnviarMailSelected(String boletasAEnviarMailSelected) {
		this.boletasAEnviarMailSelected = boletasAEnviarMailSelected;
	}

	public String getBoletasAAnularSelected() {
		return boletasAAnularSelected;
	}

	public void setBoletasAAnularSelected(String boletasAAnularSelected) {
		this.boletasAAnularSelected = boletasAAnularSelected;
	}
}
