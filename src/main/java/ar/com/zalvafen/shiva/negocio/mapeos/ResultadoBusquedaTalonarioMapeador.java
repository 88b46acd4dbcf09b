/*
 * Fills a talonario DTO from one row of the talonario search view. Ids and range numbers are
 * turned into text, with series and range zero-padded. Every other column is copied as is.
 */
package ar.com.zalvafen.shiva.negocio.mapeos;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.mapeadores.MapeadorResultadoBusqueda;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusqueda;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaTalonarios;
import ar.com.zalvafen.shiva.presentacion.bean.dto.TalonarioDto;

/**
 * Mapeo de una fila de la búsqueda de talonarios. La serie va con 4 dígitos y el rango con 8, como
 * se muestran en pantalla.
 */
public class ResultadoBusquedaTalonarioMapeador extends MapeadorResultadoBusqueda {

	@Override
	public DTO map(VistaSoporteResultadoBusqueda objeto) throws NegocioExcepcion {
		VistaSoporteResultadoBusquedaTalonarios vista = (VistaSoporteResultadoBusquedaTalonarios) objeto;
		TalonarioDto dto = new TalonarioDto();
		// The id becomes text; a null id stays null.
		dto.setIdTalonario(vista.getIdTalonario() != null ? vista.getIdTalonario().toString() : null);
		// Padding works on the number's string form: series 7 becomes "0007"; a null series stays
		// null.
		dto.setNroSerie(vista.getNumeroSerie() != null ? Utilidad.rellenarCerosIzquierda(vista.getNumeroSerie().toString(), 4) : null);
		// Range bounds are padded the same way to 8 places, so 123 becomes "00000123".
		dto.setRangoDesde(vista.getRangoDesde() != null ? Utilidad.rellenarCerosIzquierda(vista.getRangoDesde().toString(), 8) : null);
		dto.setRangoHasta(vista.getRangoHasta() != null ? Utilidad.rellenarCerosIzquierda(vista.getRangoHasta().toString(), 8) : null);
		dto.setUsuarioGestor(vista.getGestorAsignado());
		dto.setEmpresa(vista.getEmpresa());
		// The status is copied as the view gives it, without the description lookup used for
		// receipts.
		dto.setEstado(vista.getEstado());
		// The four dates are passed through unformatted.
		dto.setFechaAlta(vista.getFechaAlta());
		dto.setFechaAprobacionRendicion(vista.getFechaAprobacionRendicion());
		dto.setFechaAsignacion(vista.getFechaAsignacion());
		dto.setFechaRendicion(vista.getFechaRendicion());
		dto.setIdEmpresa(vista.getIdEmpresa());
		dto.setIdEstado(vista.getIdEstado());
		dto.setIdSegmento(vista.getIdSegmento());
		dto.setSegmento(vista.getSegmento());
		dto.setUsuarioAlta(vista.getUsuarioAlta());
		dto.setUsuarioAprobacionRendicion(vista.getUsuarioAprobacionRendicion());
		dto.setUsuarioAsignacion(vista.getUsuarioAsignacion());
		dto.setUsuarioRendicion(vista.getUsuarioRendicion());
		return dto;
	}
}
