package ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Lineas del archivo de aplicaciones manuales de una misma operacion, con la operacion, el cobro o descobro y el rechazo.
 */
public class AgrupaDetalleAplicacionManualEntrada {

	private Long idOperacion;
	private Long idOperacionDescobro;
	private Long idCobro;
	private Long idDescobro;
	private String mensajeError;
	private boolean rechazarOperacion;
	private List<DetalleAplicacionManualEntrada> detalleAplicacionManual = new ArrayList<DetalleAplicacionManualEntrada>();

	public Long getIdOperacion() {
		return idOperacion;
	}

	public void setIdOperacion(Long idOperacion) {
		this.idOperacion = idOperacion;
	}

	public Long getIdOperacionDescobro() {
		return idOperacionDescobro;
	}

	public void setIdOperacionDescobro(Long idOperacionDescobro) {
		this.idOperacionDescobro = idOperacionDescobro;
	}

	public Long getIdCobro() {
		return idCobro;
	}

	public void setIdCobro(Long idCobro) {
		this.idCobro = idCobro;
	}

	public Long getIdDescobro() {
		return idDescobro;
	}

	public void setIdDescobro(Long idDescobro) {
		this.idDescobro = idDescobro;
	}

	public String getMensajeError() {
		return mensajeError;
	}

	public void setMensajeError(String mensajeError) {
		this.mensajeError = mensajeError;
	}

	public boolean isRechazarOperacion() {
		return rechazarOperacion;
	}

	public void setRechazarOperacion(boolean rechazarOperacion) {
		this.rechazarOperacion = rechazarOperacion;
	}

	public List<DetalleAplicacionManualEntrada> getDetalleAplicacionManual() {
		return detalleAplicacionManual;
	}

	/** Suma de los importes de las respuestas de todas las lineas de la operacion. */
	public BigDecimal getImporteTotalAgrupador() {
		BigDecimal total = BigDecimal.ZERO;
		for (DetalleAplicacionManualEntrada detalle : detalleAplicacionManual) {
			total = total.add(detalle.getImporteTotalRta());
		}
		return total;
	}

	/** Indica si alguna linea de la operacion tiene un error: la operacion no se procesa. */
	public boolean isRechazarOperacionPorRta() {
		for (DetalleAplicacionManualEntrada detalle : detalleAplicacionManual) {
			if ((detalle.getDescripcionError() != null && !detalle.getDescripcionError().trim().isEmpty()) || !detalle.getErrores().isEmpty()) {
				return true;
			}
		}
		return false;
	}
}
