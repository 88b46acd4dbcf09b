/*
 * Builds the DTO for one row of the pre-printed receipt search from its view bean. The status name
 * is resolved to its description where possible, dates and amount are formatted, and the value and
 * offset lists are copied into sets. The row's last-modification time becomes the DTO timestamp.
 */
package ar.com.zalvafen.shiva.negocio.mapeos;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.mapeadores.MapeadorResultadoBusqueda;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusqueda;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaReciboPreimpreso;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ReciboPreImpresoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValorDto;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvTalCompensacion;

import java.util.HashSet;

/**
 * Mapeo de una fila de la búsqueda de recibos preimpresos. El estado va con su descripción y las
 * fechas e importes formateados para la pantalla.
 */
public class ResultadoBusquedaReciboPreimpresoMapeador extends MapeadorResultadoBusqueda {

	@Override
	public DTO map(VistaSoporteResultadoBusqueda objeto) throws NegocioExcepcion {
		VistaSoporteResultadoBusquedaReciboPreimpreso vista = (VistaSoporteResultadoBusquedaReciboPreimpreso) objeto;
		ReciboPreImpresoDto dto = new ReciboPreImpresoDto();
		dto.setId(vista.getIdReciboPreimpreso());
		// The talonario id fills both the selected-talonario property and the talonario number.
		dto.setIdTalonarioSelected(vista.getIdTalonario());
		dto.setNroTalonario(vista.getIdTalonario());
		dto.setNroRecibo(vista.getNumeroRecibo());
		// A status name that Estado cannot resolve gives null, and the raw text from the view is
		// shown instead of a description.
		Estado estado = Estado.getEnumByName(vista.getEstado());
		dto.setEstado(estado != null ? estado.descripcion() : vista.getEstado());
		dto.setEmpresa(vista.getEmpresa());
		dto.setSegmento(vista.getSegmento());
		dto.setUsuarioGestor(vista.getGestorAsignado());
		dto.setUsuarioAnulacion(vista.getUsuarioAnulacion());
		// Null dates stay null; present ones use the date-picker format.
		dto.setFechaAnulacion(vista.getFechaAnulacion() != null ? Utilidad.formatDatePicker(vista.getFechaAnulacion()) : null);
		dto.setFechaIngreso(vista.getFechaIngreso() != null ? Utilidad.formatDatePicker(vista.getFechaIngreso()) : null);
		// The amount is formatted with 2 decimals; a null amount stays null.
		dto.setImporte(vista.getImporteRecibo() != null ? Utilidad.formatCurrency(vista.getImporteRecibo(), 2) : null);
		if (vista.getListaValores() != null) {
			// Copying into a HashSet drops entries equal to one another and does not keep the list
			// order; a null list leaves the DTO's own default.
			dto.setValores(new HashSet<ValorDto>(vista.getListaValores()));
		}
		if (vista.getListaCompensaciones() != null) {
			// Offsets are copied the same way: into a new set, and only when the view has a list.
			dto.setCompensaciones(new HashSet<ShvTalCompensacion>(vista.getListaCompensaciones()));
		}
		if (vista.getFechaUltimaModificacion() != null) {
			// The timestamp is the last-modification instant in epoch milliseconds, as text, and
			// is left unset when the view has none.
			dto.setTimeStamp(String.valueOf(vista.getFechaUltimaModificacion().getTime()));
		}
		return dto;
	}
}
