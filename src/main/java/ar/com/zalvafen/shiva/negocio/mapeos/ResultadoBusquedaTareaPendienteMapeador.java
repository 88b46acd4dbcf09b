/*
 * Turns one pending-task search row into a TareaDto for display. map casts the generic row to the
 * pending-task view and copies identity, dates, users and client data. It converts enum names
 * through each enum's getEnumByName and formats the amount. It then fills optional identifiers and
 * references, with defaults of "-" for two of them. Date parse failures surface as
 * NegocioExcepcion, while text-to-number conversions of identifiers are not caught here.
 */
package ar.com.zalvafen.shiva.negocio.mapeos;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaGestionaEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.mapeadores.MapeadorResultadoBusqueda;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusqueda;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaTareaPendiente;
import ar.com.zalvafen.shiva.presentacion.bean.dto.TareaDto;

import java.text.ParseException;

public class ResultadoBusquedaTareaPendienteMapeador extends MapeadorResultadoBusqueda {

    @Override
    public DTO map(VistaSoporteResultadoBusqueda vistaSoporteResultadoBusqueda) throws NegocioExcepcion {

	// The caller must pass a VistaSoporteResultadoBusquedaTareaPendiente; any other subtype fails
	// this cast with ClassCastException.
	VistaSoporteResultadoBusquedaTareaPendiente tareaResultado = (VistaSoporteResultadoBusquedaTareaPendiente) vistaSoporteResultadoBusqueda;

	TareaDto tareaDto = new TareaDto();

	if (Validaciones.isObjectNull(tareaDto)) {
	    tareaDto = new TareaDto();
	}

	tareaDto.setId(tareaResultado.getIdTarea());
	tareaDto.setIdWorkflow(Integer.valueOf(tareaResultado.getIdWorkflowAsociado()));
	tareaDto.setTipoTarea(TipoTareaEnum.getEnumByName(tareaResultado.getTipoTarea()));
	try {
	    // The creation date is parsed unconditionally and the execution date only when present; a
	    // ParseException from either is rethrown as NegocioExcepcion, keeping its message and
	    // cause.
	    tareaDto.setFechaCreacion(Utilidad.parseDateAndTimeFullString(tareaResultado.getFechaCreacion()));
	    if (!Validaciones.isObjectNull(tareaResultado.getFechaEjecucion())) {
		tareaDto.setFechaEjecucion(Utilidad.parseDateAndTimeFullString(tareaResultado.getFechaEjecucion()));
	    }
	} catch (ParseException pe) {
	    throw new NegocioExcepcion(pe.getMessage(), pe);
	}
	tareaDto.setUsuarioCreacion(tareaResultado.getUsuarioCreacion());
	tareaDto.setPerfilAsignacion(tareaResultado.getPerfilAsignacion());
	tareaDto.setUsuarioAsignacion(tareaResultado.getUsuarioAsignacion());
	tareaDto.setUsuarioEjecucion(tareaResultado.getUsuarioEjecucion());
	tareaDto.setGestionaSobre(TipoTareaGestionaEnum.getEnumByName(tareaResultado.getGestionaSobre()));

	tareaDto.setEstado(TipoTareaEstadoEnum.getEnumByName(tareaResultado.getEstadoTarea()));

	tareaDto.setEmpresa(tareaResultado.getDescripcionEmpresa());
	tareaDto.setIdEmpresa(tareaResultado.getIdEmpresa());
	tareaDto.setSegmento(tareaResultado.getDescripcionSegmento());
	tareaDto.setNroCliente(tareaResultado.getNroCliente());
	tareaDto.setRazonSocial(tareaResultado.getRazonSocial());
	// For COBRO and DESCOBRO tasks that carry a currency, the amount text is the currency's
	// getSigno2 followed by the formatted number, and the second formatCurrency argument is false.
	// Every other case, including COBRO or DESCOBRO without a currency, calls formatCurrency with
	// true instead and leaves monedaImporte unset.
	if (TipoTareaGestionaEnum.COBRO.name().equals(tareaResultado.getGestionaSobre()) || TipoTareaGestionaEnum.DESCOBRO.name().equals(tareaResultado.getGestionaSobre())) {
	    if (!Validaciones.isObjectNull(tareaResultado.getMonedaImporte())) {
		tareaDto.setMonedaImporte(MonedaEnum.getEnumByName(tareaResultado.getMonedaImporte()).getSigno2());
		tareaDto.setImporte(tareaDto.getMonedaImporte() + Utilidad.formatCurrency(tareaResultado.getImporte(), false, true));
	    } else {
		tareaDto.setImporte(Utilidad.formatCurrency(tareaResultado.getImporte(), true, true));
	    }
	} else {
	    tareaDto.setImporte(Utilidad.formatCurrency(tareaResultado.getImporte(), true, true));
	}
	// Each non-empty identifier below overwrites idItem, so the last one present wins, in the
	// order valor, talonario, registro AVC, operacion masiva, valor por reversion, cobro,
	// descobro. For example, idValor "10" and idCobro "20" give idItem 20, idValor 10 and idCobro
	// 20. Long.valueOf throws NumberFormatException on non-numeric text.
	if (!Validaciones.isNullOrEmpty(tareaResultado.getIdValor())) {
	    tareaDto.setIdItem(Long.valueOf(tareaResultado.getIdValor()));
	    tareaDto.setIdValor(Long.valueOf(tareaResultado.getIdValor()));
	}

	if (!Validaciones.isNullOrEmpty(tareaResultado.getIdTalonario())) {
	    tareaDto.setIdItem(Long.valueOf(tareaResultado.getIdTalonario()));
	    tareaDto.setIdTalonario(Long.valueOf(tareaResultado.getIdTalonario()));
	}

	if (!Validaciones.isNullOrEmpty(tareaResultado.getIdRegistroAvc())) {
	    tareaDto.setIdItem(Long.valueOf(tareaResultado.getIdRegistroAvc()));
	    tareaDto.setIdRegistroAVC(Long.valueOf(tareaResultado.getIdRegistroAvc()));
	}
	if (!Validaciones.isNullOrEmpty(tareaResultado.getIdOperacionMasiva())) {
	    tareaDto.setIdItem(Long.valueOf(tareaResultado.getIdOperacionMasiva()));
	    tareaDto.setIdOperacionMasiva(Long.valueOf(tareaResultado.getIdOperacionMasiva()));
	}
	if (!Validaciones.isNullOrEmpty(tareaResultado.getIdValorPorReversion())) {
	    tareaDto.setIdItem(Long.valueOf(tareaResultado.getIdValorPorReversion()));
	    tareaDto.setIdValorPorReversion(Long.valueOf(tareaResultado.getIdValorPorReversion()));
	}
	if (!Validaciones.isNullOrEmpty(tareaResultado.getIdCobro())) {
	    tareaDto.setIdItem(Long.valueOf(tareaResultado.getIdCobro()));
	    tareaDto.setIdCobro(Long.valueOf(tareaResultado.getIdCobro()));
	}
	if (!Validaciones.isNullOrEmpty(tareaResultado.getIdDescobro())) {
	    tareaDto.setIdItem(Long.valueOf(tareaResultado.getIdDescobro()));
	    tareaDto.setIdDescobro(Long.valueOf(tareaResultado.getIdDescobro()));
	}
	// idOperacion is copied to its own field but never becomes idItem.
	if (!Validaciones.isNullOrEmpty(tareaResultado.getIdOperacion())) {
	    tareaDto.setIdOperacion(Long.valueOf(tareaResultado.getIdOperacion()));
	}
	if (!Validaciones.isNullOrEmpty(tareaResultado.getNroBoleta())) {
	    tareaDto.setNroBoleta(tareaResultado.getNroBoleta());
	}
	if (!Validaciones.isNullOrEmpty(tareaResultado.getDescBanco())) {
	    tareaDto.setDescBanco(tareaResultado.getDescBanco());
	}
	if (!Validaciones.isNullOrEmpty(tareaResultado.getVencimiento())) {
	    tareaDto.setVencimiento(tareaResultado.getVencimiento());
	}
	if (!Validaciones.isNullOrEmpty(tareaResultado.getTipo())) {
	    tareaDto.setTipo(tareaResultado.getTipo());
	}

	if (!Validaciones.isNullOrEmpty(tareaResultado.getCuit())) {
	    tareaDto.setCuit(tareaResultado.getCuit());
	}

	if (!Validaciones.isNullOrEmpty(tareaResultado.getProvincia())) {
	    tareaDto.setProvincia(tareaResultado.getProvincia());
	}

	if (!Validaciones.isNullOrEmpty(tareaResultado.getCodOrganismo())) {
	    tareaDto.setCodOrganismo(tareaResultado.getCodOrganismo());
	}

	// A missing or empty rango is shown as "-" rather than left unset.
	if (!Validaciones.isNullOrEmpty(tareaResultado.getRango())) {
	    tareaDto.setRango(tareaResultado.getRango());
	} else {
	    tareaDto.setRango("-");
	}

	// The tray reference takes the first non-empty value among check number, interdeposit code,
	// referencia and constancia number, in that order, and falls back to "-" when all are empty.
	if (!Validaciones.isNullOrEmpty(tareaResultado.getNroCheque())) {
	    tareaDto.setRefBandeja(tareaResultado.getNroCheque());
	} else if (!Validaciones.isNullOrEmpty(tareaResultado.getCodInterdeposito())) {
	    tareaDto.setRefBandeja(tareaResultado.getCodInterdeposito());
	} else if (!Validaciones.isNullOrEmpty(tareaResultado.getReferencia())) {
	    tareaDto.setRefBandeja(tareaResultado.getReferencia());
	} else if (!Validaciones.isNullOrEmpty(tareaResultado.getNroConstancia())) {
	    tareaDto.setRefBandeja(tareaResultado.getNroConstancia());
	}
	else {
	    tareaDto.setRefBandeja("-");
	}


	// Sistema and sociedad are tested with isObjectNull rather than with isNullOrEmpty like the
	// text fields above.
	if (!Validaciones.isObjectNull(tareaResultado.getSistema())) {
	    tareaDto.setSistema(tareaResultado.getSistema());
	}
	
	if (!Validaciones.isObjectNull(tareaResultado.getSociedad())) {
	    tareaDto.setSociedad(tareaResultado.getSociedad());
	}
	
	return tareaDto;
    }

}
