/*
 * Turns one row of the value search view into a ValorDto for display. map casts the generic search
 * row to VistaSoporteResultadoBusquedaValor and copies its columns. Along the way it formats dates
 * and amounts through Utilidad and turns pipe-separated lists into HTML line breaks. Each person
 * appears as an id column plus a full-name column; both are copied only when the id is present,
 * and the name goes through obtenerNombre to normalize its capitalization. Nothing is kept between
 * calls besides the injected LDAP service.
 */
package ar.com.zalvafen.shiva.negocio.mapeos;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.EnviarMailBoletaEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.ImprimirBoletaEstadoEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.ldap.ILdapServicio;
import ar.com.zalvafen.shiva.base.mapeadores.MapeadorResultadoBusqueda;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusqueda;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaValor;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValorDto;

import org.springframework.beans.factory.annotation.Autowired;

public class ResultadoBusquedaValorMapeador extends MapeadorResultadoBusqueda {

	@Autowired
	private ILdapServicio ldapServicio;

	/** {@inheritDoc} */
	@Override
	public DTO map(VistaSoporteResultadoBusqueda vistaSoporteResultadoBusqueda) throws NegocioExcepcion {

		// A row of any other VistaSoporteResultadoBusqueda subclass makes this cast throw
		// ClassCastException, so this mapper must only receive rows of the value view.
		VistaSoporteResultadoBusquedaValor valorVista = (VistaSoporteResultadoBusquedaValor) vistaSoporteResultadoBusqueda;
		ValorDto val = new ValorDto();

		// The same getIdValor value is also written to idValor further down, so both DTO
		// properties always agree.
		val.setId(valorVista.getIdValor());
		val.setEmpresa(valorVista.getEmpresa());
		val.setEmpresasAsociadas(valorVista.getEmpresasAsociadas());
		val.setFechaNtifDisponRetiroVal(Utilidad.formatDatePicker(valorVista.getFechaNtifDisponRetiroVal()));
		val.setCuitCliente(valorVista.getCuitCliente());
		val.setSegmento(valorVista.getSegmento());
		val.setCodCliente(valorVista.getIdClienteLegado());
		val.setRazonSocialClienteAgrupador(valorVista.getRazonSocialClienteAgrupador());
		val.setTipoValor(valorVista.getTipoValor());

		val.setEstadoValor(valorVista.getEstadoValor());
		val.setIdEstadoValor(valorVista.getIdEstadoValor());
		
		val.setOrigen(valorVista.getOrigen());
		val.setIdAcuerdo(valorVista.getIdAcuerdo());
		
		// The guard avoids calling replace on a null; for "1234|5678" the DTO gets "1234<br>5678",
		// one number per rendered line.
		if (!Validaciones.isNullOrEmpty(valorVista.getNroValor())) {
			//Cada numero de valor separado por "|" se muestra en una linea distinta.
			val.setNumeroValor(valorVista.getNroValor().replace("|", "<br>"));
		}
		// The importe here and saldoDisponible further down use the same formatCurrency flags, so
		// both amounts render alike.
		val.setImporte(Utilidad.formatCurrency(valorVista.getImporte(), true, true));
		// An absent print state becomes VACIO rather than null, so the DTO always carries an
		// ImprimirBoletaEstadoEnum value; otherwise getEnum maps the stored code.
		if (Validaciones.isNullOrEmpty(valorVista.getBdImpresa())) {
			val.setBoletaImpresaEstado(ImprimirBoletaEstadoEnum.VACIO);
		} else {
			val.setBoletaImpresaEstado(ImprimirBoletaEstadoEnum.getEnum(valorVista.getBdImpresa()));
		}
		// Same rule as the print state: empty becomes VACIO, any other code goes through
		// EnviarMailBoletaEstadoEnum.getEnum.
		if (Validaciones.isNullOrEmpty(valorVista.getBdEnviadaMail())) {
			val.setBoletaEnviadaMailEstado(EnviarMailBoletaEstadoEnum.VACIO);
		} else {
			val.setBoletaEnviadaMailEstado(EnviarMailBoletaEstadoEnum.getEnum(valorVista.getBdEnviadaMail()));
		}
		val.setFechaAltaValor(valorVista.getFechaAlta());
		// Id and display name are set together or not at all; with no analyst id, the name column
		// is ignored even if it has text.
		if (!Validaciones.isNullOrEmpty(valorVista.getIdAnalista())) {
			val.setIdAnalista(valorVista.getIdAnalista());
			val.setNombreAnalista(obtenerNombre(valorVista.getNombreApellidoAnalista()));
		}
		val.setReciboPreImpreso(valorVista.getNroRecibo());
		val.setConstancia(valorVista.getIdConstanciaRecepcion());
		val.setOperacionAsociada(valorVista.getOperacionAsociada());
		val.setFacturaRelacionada(valorVista.getFacturaRelacionada());
		val.setDocumentacionOriginalRecibida(valorVista.getDocumentacionOrigRecibida());
		val.setBancoDeposito(valorVista.getBancoDeposito());
		// Same paired rule as the analyst: copropietario id and normalized name are copied only
		// when the id is non-empty.
		if (!Validaciones.isNullOrEmpty(valorVista.getIdCopropietario())) {
			val.setIdCopropietario(valorVista.getIdCopropietario());
			val.setCopropietario(obtenerNombre(valorVista.getNombreApellidoCopropietario()));
		}
		if (!Validaciones.isNullOrEmpty(valorVista.getUsuarioAutorizacion())) {
			val.setIdUsuarioAutorizacion(valorVista.getUsuarioAutorizacion());
			val.setUsuarioAutorizacion(obtenerNombre(valorVista.getNombreApellidoUsuarioAutorizacion()));
		}
		val.setNumeroDocumentoContable(valorVista.getNumeroDocumentoContable());
		val.setMotivoSuspension(valorVista.getMotivoSuspension());

		// valor
		if (!Validaciones.isObjectNull(valorVista.getIdLegajoChequeRechazado())) {
			val.setIdLegajoChequeRechazado(valorVista.getIdLegajoChequeRechazado());
		}
		// These rejection fields are copied only when the view value is non-null, while the
		// reception dates below go to formatDatePicker unconditionally.
		if (!Validaciones.isObjectNull(valorVista.getFechaNotificacionRechazo())) {
			val.setFechaNotificacionRechazo(Utilidad.formatDatePicker(valorVista.getFechaNotificacionRechazo()));
		}
		if (!Validaciones.isObjectNull(valorVista.getFechaRechazo())) {
			val.setFechaRechazo(Utilidad.formatDatePicker(valorVista.getFechaRechazo()));
		}
		// Ejecutivo and asistente follow the paired rule, with the view's id column becoming
		// idUsuario* and the name column the display value.
		if (!Validaciones.isNullOrEmpty(valorVista.getEjecutivo())) {
			val.setIdUsuarioEjecutivo(valorVista.getEjecutivo());
			val.setUsuarioEjecutivo(obtenerNombre(valorVista.getNombreApellidoEjecutivo()));
		}
		if (!Validaciones.isNullOrEmpty(valorVista.getAsistente())) {
			val.setIdUsuarioAsistente(valorVista.getAsistente());
			val.setUsuarioAsistente(obtenerNombre(valorVista.getNombreApellidoAsistente()));
		}
		// RecepcionValor
		val.setSaldoDisponible(Utilidad.formatCurrency(valorVista.getSaldoDisponible(), true, true));
		val.setFechaIngresoRecibo(Utilidad.formatDatePicker(valorVista.getFechaIngresoRecibo()));
		val.setFechaEmision(valorVista.getFechaEmision());
		val.setFechaEmisionCheque(valorVista.getFechaEmisionCheque());
		val.setFechaVencimiento(Utilidad.formatDatePicker(valorVista.getFechaVencimiento()));
		val.setFechaTransferencia(Utilidad.formatDatePicker(valorVista.getFechaTransferencia()));
		val.setArchivoValoresAconciliar(valorVista.getArchivoDeValoresAConciliar());
		val.setFechaDeposito(Utilidad.formatDatePicker(valorVista.getFechaDeposito()));
		val.setFechaUltimoEstado(Utilidad.formatDatePicker(valorVista.getFechaUltimoEstado()));
		val.setFechaDisponible(Utilidad.formatDatePicker(valorVista.getFechaDisponible()));
		// Otros
		val.setIdTipoValor(valorVista.getIdTipoValor());
		val.setIdValor(valorVista.getIdValor());
		val.setIdOrigen(valorVista.getIdOrigen());
		val.setIdEmpresa(valorVista.getIdEmpresa());
		val.setIdSegmento(valorVista.getIdSegmento());

		// Analyst, supervisor and regional manager of the commercial team each use the paired
		// id-plus-obtenerNombre rule.
		if (!Validaciones.isNullOrEmpty(valorVista.getIdAnalistaTeamComercial())) {
			val.setIdAnalistaTeamComercial(valorVista.getIdAnalistaTeamComercial());
			val.setUsuarioAnalistaTeamComercial(obtenerNombre(valorVista.getNombreAnalistaTeamComercial()));
		}

		val.setCodigoOrganismo(valorVista.getCodigoOrganismo());
		val.setNroBoleta(valorVista.getNroBoleta());
		val.setNroCuitRetencion(valorVista.getNroCuitRetencion());
		val.setProvincia(valorVista.getProvinciaRetencion());
		val.setReferenciaValor(valorVista.getReferenciaValor());
		val.setBancoOrigen(valorVista.getDescripcionBancoOrigen());
		val.setIdTipoRetencion(valorVista.getIdTipoRetencion());
		val.setTipoRetencion(valorVista.getDescripcionTipoRetencion());
		val.setFechaValor(valorVista.getFechaValor());
		val.setObservaciones(valorVista.getObservaciones());
		
		//valores de cobros - cobrosFacturas relacionados con el valor
		if (!Validaciones.isNullOrEmpty(valorVista.getCobroFormateado())) {
			//debe mostrarse separado por coma y un salto de linea detras de la coma.
			val.setCobroFormateado(valorVista.getCobroFormateado().replace("|", ", <br>"));
		}
		
		//Carga del supervidor Team Comercial
		if (!Validaciones.isNullOrEmpty(valorVista.getIdSupervisorTeamComercial())) {
			// Set only inside the id check, so a supervisor name without an id never reaches the
			// DTO.
			val.setIdSupervisorTeamComercial(valorVista.getIdSupervisorTeamComercial());
			val.setUsuarioSupervisorTeamComercial(obtenerNombre(valorVista.getNombreSupervisorTeamComercial()));
		}
		
		//Carga del gerente regional Team Comercial
		if (!Validaciones.isNullOrEmpty(valorVista.getIdGerenteRegionalTeamComercial())) {
			val.setIdGerenteRegionalTeamComercial(valorVista.getIdGerenteRegionalTeamComercial());
			val.setUsuarioGerenteRegionalTeamComercial(obtenerNombre(valorVista.getNombreGerenteRegionalTeamComercial()));
		}

		return val;
	}

	/**
	 * Devuelve el nombre recibido con la primera letra de cada palabra en mayúscula y el resto en minúscula.
	 */
	private String obtenerNombre(String nombre) {
		// Starts empty so a null, empty or dash name, or one made only of spaces, returns ""
		// rather than null.
		String nombreAux = "";
		if (!Validaciones.isNullEmptyOrDash(nombre)) {
			// Lower-casing first makes the later capitalization uniform; for "  JUAN  perez " the
			// trimmed split on single spaces gives ["juan", "", "perez"].
			String[] nombreDividido = nombre.toLowerCase().trim().split(" ");
			for (String string : nombreDividido) {
				// Runs of spaces produce empty tokens from split, which are skipped here, so "juan
				// perez" still yields one separator.
				if (!Validaciones.isNullOrEmpty(string)) {
					// A space is added only once something is already accumulated, so there is no
					// leading space; "juan", "perez" becomes "Juan Perez".
					nombreAux += (nombreAux.length() == 0 ? "" : " ") + string.substring(0, 1).toUpperCase() + string.substring(1);
				}
			}
		}
		return nombreAux;
	}

	/**
	 * @return {@link #ldapServicio}
	 */
	public ILdapServicio getLdapServicio() {
		return ldapServicio;
	}

	/**
	 * @param ldapServicio
	 *            El ldapServicio a establecer.
	 */
	public void setLdapServicio(ILdapServicio ldapServicio) {
		this.ldapServicio = ldapServicio;
	}

}
