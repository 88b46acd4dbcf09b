/*
 * Converts a reversal ("descobro") entity, ShvCobDescobro, into a DescobroDto for the screens, and
 * writes a DescobroDto back onto a new or existing entity. The entity-to-DTO direction reads
 * workflow state and marks, resolves analyst and co-owner names through LDAP, and loads
 * attachments through the DAO. It also loads transactions and related operations through the
 * service, and maps related documents with a separate mapper. The DTO-to-entity direction looks up
 * company, segment and reason through DAOs and reads the co-owner name from LDAP. Apart from the
 * injected collaborators, the two directions share no state.
 */
package ar.com.zalvafen.shiva.negocio.mapeos;

import ar.com.zalvafen.shiva.base.comparador.ComparatorCodigoOperacionExternaDto;
import ar.com.zalvafen.shiva.base.comparador.ComparatorOrdenDescobroTransaccionDtoInvertido;
import ar.com.zalvafen.shiva.base.comparador.ComparatorShvWfWorkflowMarca;
import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.MarcaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoIdReversionPadreEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.ldap.ILdapServicio;
import ar.com.zalvafen.shiva.base.mapeadores.Mapeador;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.servicios.IDescobroServicio;
import ar.com.zalvafen.shiva.persistencia.dao.IDescobroDao;
import ar.com.zalvafen.shiva.persistencia.dao.IEmpresaDao;
import ar.com.zalvafen.shiva.persistencia.dao.IMotivoDescobroDao;
import ar.com.zalvafen.shiva.persistencia.dao.ISegmentoDao;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobDescobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobDescobroCodigoOperacionExterna;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobDescobroDocumentoRelacionado;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvDocDocumentoAdjunto;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflowMarca;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CodigoOperacionExternaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ComprobanteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.DescobroDocumentoRelacionadoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.DescobroDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.DescobroOperacionesRelacionadasDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.DescobroTransaccionDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.springframework.beans.factory.annotation.Autowired;

public class DescobroMapeador extends Mapeador {

	/**
	 * Used only when writing the DTO back, to load the company by its id.
	 */
	@Autowired
	private IEmpresaDao empresaDao;

	/**
	 * Used only when writing the DTO back, to load the segment by its id.
	 */
	@Autowired
	private ISegmentoDao segmentoDao;

	/**
	 * Resolves the reversal reason from its string id when writing back. It is the only
	 * collaborator with a getter and setter.
	 */
	@Autowired
	private IMotivoDescobroDao motivoDescobroDao;

	/**
	 * Read from its in-memory cache when building the DTO, and through a direct uid lookup for the
	 * co-owner when building the entity.
	 */
	@Autowired
	private ILdapServicio ldapServicio;

	/**
	 * Used only to fetch the reversal's online attachments.
	 */
	@Autowired
	private IDescobroDao descobroDao;
	
	/**
	 * Supplies the transactions and related operations that are attached to the DTO.
	 */
	@Autowired
	private IDescobroServicio descobroServicio;
	
	/**
	 * Maps each related-document entity into a DescobroDocumentoRelacionadoDto.
	 */
	@Autowired
	private DescobroDocRelacionadosMapeador descobroDocRelacionadosMapeo;

	/**
	 * <pre>
	 * Seteo los campos.
	 * </pre>
	 * 
	 * @param vo
	 * @return Dto
	 * @throws NegocioExcepcion
	 */

	@Override
	public DTO map(Modelo vo) throws NegocioExcepcion {

		// Any failure in the body is rethrown as NegocioExcepcion with the original message. This
		// includes a ClassCastException when vo is not a ShvCobDescobro, or a null workflow.
		try {
			ShvCobDescobro modelo = (ShvCobDescobro) vo;
			DescobroDto descobroDto = new DescobroDto();

			descobroDto.setIdDescobro(modelo.getIdDescobro());

			// IdDescobroPadreOtro
			if (!Validaciones.isObjectNull(modelo.getIdDescobroPadre())) {
				// The parent id is copied whenever present, then re-set below together with its
				// formatted fields according to the parent type.
				descobroDto.setIdDescobroPadre(new Long(modelo.getIdDescobroPadre()));
			}

			// For parent 123 typed OTRO, the formatted field holds OTRO's short description and
			// the "Otro" field holds "123". Typed SUGERIDO, the formatted field is "123" and
			// "Otro" is "". The reverse mapping reads this same shape back.
			if (TipoIdReversionPadreEnum.OTRO.equals(modelo.getTipoIdReversionPadreEnum())) {
				if (!Validaciones.isObjectNull(modelo.getIdDescobroPadre())) {
					descobroDto.setIdDescobroPadre(modelo.getIdDescobroPadre());
					// Seteamos para formatear el ID de la operacion
					descobroDto.setIdDescobroPadreFormateadoOtro(modelo.getIdDescobroPadre().toString());
					descobroDto.setIdDescobroPadreFormateado(TipoIdReversionPadreEnum.OTRO.getDescripcionCorta());
				}
			} else if (TipoIdReversionPadreEnum.SUGERIDO.equals(modelo.getTipoIdReversionPadreEnum())) {
				if (!Validaciones.isObjectNull(modelo.getIdDescobroPadre())) {
					descobroDto.setIdDescobroPadre(modelo.getIdDescobroPadre());
					descobroDto.setIdDescobroPadreFormateado(modelo.getIdDescobroPadre().toString());
					descobroDto.setIdDescobroPadreFormateadoOtro("");
				}
			}

			descobroDto.setIdCobro(modelo.getIdCobro());
			descobroDto.setIdLegajo(modelo.getIdLegajo());

			if (modelo.getIdDescobro() != null) {

				descobroDto.setIdDescobroFormateado(modelo.getIdDescobro().toString());
			}
			if (modelo.getOperacion() != null) {
				descobroDto.setIdOperacionDescobro(modelo.getOperacion().getIdOperacion());
			}

			// The workflow is dereferenced without a check, so an entity without one fails the
			// whole mapping.
			descobroDto.setFechaUltimaModificacion(modelo.getWorkflow().getFechaUltimaModificacion());
			// This runs while the last-modification date still holds the workflow's value, before
			// the entity's own date replaces it below. Moving it changes what getTimeStampDTO
			// sees.
			descobroDto.setTimeStamp(descobroDto.getTimeStampDTO());
			if (!Validaciones.isObjectNull(modelo.getEmpresa())) {
				descobroDto.setIdEmpresa(modelo.getEmpresa().getIdEmpresa());
				descobroDto.setEmpresa(modelo.getEmpresa().getDescripcion());
			}
			if (!Validaciones.isObjectNull(modelo.getSegmento())) {
				descobroDto.setIdSegmento(modelo.getSegmento().getIdSegmento());
				descobroDto.setSegmento(modelo.getSegmento().getDescripcion());
			}
			if (!Validaciones.isObjectNull(modelo.getMotivo())) {
				descobroDto.setIdMotivoReversion(String.valueOf(modelo.getMotivo().getIdMotivoDescobro()));
				descobroDto.setDescripcionMotivoReversion(modelo.getMotivo().getDescripcion());
			}

			descobroDto.setFechaAlta(modelo.getFechaAlta());
			descobroDto.setUsuarioAlta(modelo.getUsuarioAlta());

			descobroDto.setFechaDerivacion(modelo.getFechaDerivacion());
			descobroDto.setFechaUltimaModificacion(modelo.getFechaUltimaModificacion());
			descobroDto.setUsuarioModificacion(modelo.getUsuarioUltimaModificacion());
			descobroDto.setFechaReversion(modelo.getFechaReversion());
			descobroDto.setObservacion(modelo.getObservacion());
			descobroDto.setEstado(modelo.getWorkflow().getEstado());
			// Marks are sorted with ComparatorShvWfWorkflowMarca, and the first one in that order
			// becomes the DTO mark. Marks that compare equal collapse into one.
			if (!modelo.getWorkflow().getWorkflowEstado().getWorkflowMarcas().isEmpty()) {
				Set<ShvWfWorkflowMarca> marcas = modelo.getWorkflow().getWorkflowEstado().getWorkflowMarcas();
				TreeSet<ShvWfWorkflowMarca> workflowMarcas = new TreeSet<ShvWfWorkflowMarca>(
						new ComparatorShvWfWorkflowMarca());
				workflowMarcas.addAll(marcas);
				// Si el descobro tiene una marca de simulacion batch finalizada,
				// se lo marca como simulado
				for (ShvWfWorkflowMarca marca : marcas) {
					// A single batch-simulation-finished mark, with error or with success, is
					// enough to flag the DTO as simulated. Without one, the flag is left as the
					// DTO had it.
					if (MarcaEnum.SIMULACION_BATCH_FINALIZADA_CON_ERROR.equals(marca.getMarca())
							|| MarcaEnum.SIMULACION_BATCH_FINALIZADA_CON_EXITO.equals(marca.getMarca())) {
						descobroDto.setSimulado(true);
					}
				}
				descobroDto.setMarca(workflowMarcas.first().getMarca());
				descobroDto.setDescripcionMarca(workflowMarcas.first().getMarca().descripcion());
			}

			// The analyst id is always copied. Name and mail become "" when the in-memory lookup
			// finds no user.
			UsuarioLdapDto usuarioLdap = ldapServicio.buscarUsuarioPorUidEnMemoria(modelo.getIdAnalista());
			descobroDto.setIdAnalista(modelo.getIdAnalista());
			descobroDto.setNombreAnalista(usuarioLdap != null ? usuarioLdap.getNombreCompleto() : "");
			descobroDto.setMailAnalista(usuarioLdap != null ? usuarioLdap.getMail() : "");

			// Unlike the analyst, even the co-owner id is blanked when LDAP has no match. For
			// example, an unknown uid yields an empty id, name and mail.
			usuarioLdap = ldapServicio.buscarUsuarioPorUidEnMemoria(modelo.getIdCopropietario());
			descobroDto.setIdCopropietario(usuarioLdap != null ? modelo.getIdCopropietario() : "");
			descobroDto.setNombreCopropietario(usuarioLdap != null ? usuarioLdap.getNombreCompleto() : "");
			descobroDto.setMailCopropietario(usuarioLdap != null ? usuarioLdap.getMail() : "");

			// Se buscan los comprobantes
			List<ComprobanteDto> listaComprobantes = new ArrayList<ComprobanteDto>();
			// A null or empty result leaves an empty, non-null list. Each attachment's
			// idValorAdjunto fills both id and idComprobante.
			List<ShvDocDocumentoAdjunto> listaAdjuntos = descobroDao
					.buscarAdjuntosDelDescobroOnline(modelo.getIdDescobro());
			if (Validaciones.isCollectionNotEmpty(listaAdjuntos)) {
				for (ShvDocDocumentoAdjunto docAdjunto : listaAdjuntos) {
					ComprobanteDto comprobante = new ComprobanteDto();
					comprobante.setId(docAdjunto.getIdValorAdjunto());
					comprobante.setIdComprobante(docAdjunto.getIdValorAdjunto());
					comprobante.setNombreArchivo(docAdjunto.getNombreArchivo());
					comprobante.setDescripcionArchivo(docAdjunto.getDescripcion());
					comprobante.setDocumento(docAdjunto.getArchivoAdjunto());
					comprobante.setUsuarioCreacion(docAdjunto.getUsuarioCreacion());
					comprobante.setFechaAlta(docAdjunto.getFechaCreacion());
					listaComprobantes.add(comprobante);

				}
			}
			descobroDto.setListaComprobantes(listaComprobantes);
			
			// Transactions are kept in the inverted order comparator's sequence, and entries it
			// considers equal are dropped. The set is assigned even when empty.
			List<DescobroTransaccionDto> buscarTransacciones = descobroServicio.buscarTransacciones(modelo.getIdDescobro());
			Set<DescobroTransaccionDto> buscarTransaccionesSet = new TreeSet<DescobroTransaccionDto>(new  ComparatorOrdenDescobroTransaccionDtoInvertido());
			buscarTransaccionesSet.addAll(buscarTransacciones);
			descobroDto.setTransacciones(buscarTransaccionesSet);

			// Duplicates by equals are removed. The set is assigned only when non-empty, so
			// otherwise the DTO keeps its default.
			List<DescobroOperacionesRelacionadasDto> buscarOperacionesRelacionadas = descobroServicio.buscarOperacionesRelacionadas(modelo.getIdDescobro());
			Set<DescobroOperacionesRelacionadasDto> buscarOperacionesRelacionadasSet = new HashSet<DescobroOperacionesRelacionadasDto>(buscarOperacionesRelacionadas);
			if(!buscarOperacionesRelacionadasSet.isEmpty()){
				descobroDto.setOperacionesRelacionadas(buscarOperacionesRelacionadasSet);
			}
			
			// The cast assumes the related-document mapper returns a
			// DescobroDocumentoRelacionadoDto.
			if (Validaciones.isCollectionNotEmpty(modelo.getDocumentosRelacionados())) {
				// Origen
				Set<DescobroDocumentoRelacionadoDto> listaDocRelacionadosDto = new HashSet<>();
				for (ShvCobDescobroDocumentoRelacionado docuRelac : modelo.getDocumentosRelacionados()) {
					listaDocRelacionadosDto
							.add((DescobroDocumentoRelacionadoDto) descobroDocRelacionadosMapeo.map(docuRelac));
				}
				// Destino
				descobroDto.setDocumentosRelacionados(listaDocRelacionadosDto);
			}
			
			// Only the currency's signo2 text travels in the DTO, and the reverse mapping converts
			// it back through MonedaEnum.getEnumBySigno2.
			descobroDto.setMonedaOperacion(
					(modelo.getMonedaOperacion() != null) ? modelo.getMonedaOperacion().getSigno2() : null);

			// Each amount is prefixed with its currency's signo2, or the PES sign when the
			// currency is null, and formatted by Utilidad.formatCurrency. A null amount stays
			// null. Each code's parent descobro id must be non-null for toString.
			if (Validaciones.isCollectionNotEmpty(modelo.getCodigosOperacionesExternas())) {
				descobroDto.setListaCodigoDeOperacionesExternas(new ArrayList<CodigoOperacionExternaDto>());
				for (ShvCobDescobroCodigoOperacionExterna shvCobDescobroCodigoOperacionExterna : modelo
						.getCodigosOperacionesExternas()) {
					String signoImporte = Validaciones
							.isObjectNull(shvCobDescobroCodigoOperacionExterna.getMonedaImporte()) ? MonedaEnum.PES.getSigno2()
									: shvCobDescobroCodigoOperacionExterna.getMonedaImporte().getSigno2();

					descobroDto.getListaCodigoDeOperacionesExternas()
							.add(new CodigoOperacionExternaDto(

									shvCobDescobroCodigoOperacionExterna.getIdCobDescobroCodOperExt(),
									shvCobDescobroCodigoOperacionExterna.getDescobro().getIdDescobro().toString(),
									shvCobDescobroCodigoOperacionExterna.getCodigoOperacionExterna(),
									shvCobDescobroCodigoOperacionExterna.getReferente(),
									shvCobDescobroCodigoOperacionExterna.getNumeroTransaccion(),
									Validaciones
											.isObjectNull(shvCobDescobroCodigoOperacionExterna.getImporte()) ? null
													: signoImporte + Utilidad.formatCurrency(
															shvCobDescobroCodigoOperacionExterna.getImporte(), false, true)
															.toString(),
									Validaciones.isObjectNull(shvCobDescobroCodigoOperacionExterna.getSistema()) ? null
											: shvCobDescobroCodigoOperacionExterna.getSistema()));
				}
				// Se ordena la "grilla" por Codigo de Op. Externa
				Collections.sort(descobroDto.getListaCodigoDeOperacionesExternas(), new ComparatorCodigoOperacionExternaDto());
			}
			
			// Fecha - Usuario Aprobación Aplicacion Manual Ref. Operaciones Externas
			if (!Validaciones.isObjectNull(modelo.getFechaAprobAplicacionManualRefOperacionesExternas())) {
				// User and name are copied only when the approval date exists, so the date decides
				// whether the whole group is shown.
				descobroDto.setFechaAprobAplicacionManualRefOperacionesExternas(modelo.getFechaAprobAplicacionManualRefOperacionesExternas());
				descobroDto.setUsuarioAprobAplicacionManualRefOperacionesExternas(modelo.getUsuarioAprobAplicacionManualRefOperacionesExternas());
				descobroDto.setNombreApellidoAprobAplicacionManualRefOperacionesExternas(modelo.getNombreApellidoAprobAplicacionManualRefOperacionesExternas());
			}
			
			// Fecha - Usuario Confirmacion Aplicacion Manual Ref. Caja
			if (!Validaciones.isObjectNull(modelo.getFechaConfirmacionAplicacionManualRefCaja())) {
				// The same rule applies here: the caja confirmation date gates copying the
				// approval user and name fields.
				descobroDto.setFechaConfirmacionAplicacionManualRefCaja(modelo.getFechaConfirmacionAplicacionManualRefCaja());
				descobroDto.setUsuarioAprobAplicacionManualRefCaja(modelo.getUsuarioAprobAplicacionManualRefCaja());
				descobroDto.setNombreApellidoAprobAplicacionManualRefCaja(modelo.getNombreApellidoAprobAplicacionManualRefCaja());
			}
			
			return descobroDto;
		} catch (Exception e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public Modelo map(DTO dto, Modelo vo) throws NegocioExcepcion {
		// These casts run outside the try, so a DTO of the wrong type throws ClassCastException
		// rather than NegocioExcepcion. When vo is given, it is updated in place.
		DescobroDto descobroDto = (DescobroDto) dto;
		// Crea objetos de persistencia en forma condicional.
		ShvCobDescobro descobroModelo = (ShvCobDescobro) (vo != null ? vo : new ShvCobDescobro());

		try {
			descobroModelo.setIdDescobro(descobroDto.getIdDescobro());

			// IdDescobroPadreOtro
			if (!Validaciones.isObjectNull(descobroDto.getIdDescobroPadre())) {
				if (!Validaciones.isObjectNull(descobroDto.getIdDescobroPadre())) {
					// This value may be replaced just below by the one parsed from the formatted
					// text.
					descobroModelo.setIdDescobroPadre(new Long(descobroDto.getIdDescobroPadre()));
				}
			}
			
			// Otro
			if (TipoIdReversionPadreEnum.OTRO.getDescripcionCorta().equals(descobroDto.getIdDescobroPadreFormateado())) {
				descobroModelo.setTipoIdReversionPadreEnum(TipoIdReversionPadreEnum.OTRO);
				if (!Validaciones.isNullEmptyOrDash(descobroDto.getIdDescobroPadreFormateadoOtro())) {
					descobroModelo.setIdDescobroPadre(new Long(descobroDto.getIdDescobroPadreFormateadoOtro()));
				}
				// Sugerido
			} else if (!Validaciones.isNullOrEmpty(descobroDto.getIdDescobroPadreFormateado())) {
				descobroModelo.setTipoIdReversionPadreEnum(TipoIdReversionPadreEnum.SUGERIDO);
				if (!Validaciones.isNullEmptyOrDash(descobroDto.getIdDescobroPadreFormateado())) {
					descobroModelo.setIdDescobroPadre(new Long(descobroDto.getIdDescobroPadreFormateado()));
				}
			}
			
			descobroModelo.setIdCobro(descobroDto.getIdCobro());
			descobroModelo.setIdLegajo(descobroDto.getIdLegajo());

			// The DAO results are assigned as returned, including when no company or segment
			// matches the id.
			descobroModelo.setEmpresa(empresaDao.buscar(descobroDto.getIdEmpresa()));
			descobroModelo.setSegmento(segmentoDao.buscarSegmento(descobroDto.getIdSegmento()));
			descobroModelo.setIdAnalista(descobroDto.getIdAnalista());

			descobroModelo.setIdCopropietario(descobroDto.getIdCopropietario());
			// The analyst name is taken from the DTO, while the co-owner name below is fetched
			// fresh from LDAP by uid. A null lookup result fails on getNombreCompleto.
			descobroModelo.setNombreApellidoAnalista(descobroDto.getNombreAnalista());

			if (!Validaciones.isNullOrEmpty(descobroDto.getIdCopropietario())) {
				descobroModelo.setNombreApellidoCopropietario(
						ldapServicio.buscarUsuarioPorUid(descobroDto.getIdCopropietario()).getNombreCompleto());
			}

			// An empty reason id clears any reason already on an existing entity.
			if (!Validaciones.isNullOrEmpty(descobroDto.getIdMotivoReversion())) {
				descobroModelo.setMotivo(motivoDescobroDao.buscarMotivoDescobro(descobroDto.getIdMotivoReversion()));
			} else {
				descobroModelo.setMotivo(null);
			}

			// No se setea el estado
			// Seteo las auditorias correspondientes
			descobroModelo.setUsuarioUltimaModificacion(descobroDto.getUsuarioModificacion());
			descobroModelo.setFechaUltimaModificacion(descobroDto.getFechaUltimaModificacion());
			// Creation date and user are filled only when the entity lacks them and the DTO has
			// them, so updates never overwrite the original audit.
			if (Validaciones.isObjectNull(descobroModelo.getFechaAlta()) && (!Validaciones.isObjectNull(descobroDto.getFechaAlta()))) {
				descobroModelo.setFechaAlta(descobroDto.getFechaAlta());
			}
			if (Validaciones.isObjectNull(descobroModelo.getUsuarioAlta()) && (!Validaciones.isObjectNull(descobroDto.getUsuarioAlta()))) {
				descobroModelo.setUsuarioAlta(descobroDto.getUsuarioAlta());
			}
			descobroModelo.setObservacion(descobroDto.getObservacion());

			// The currency is resolved from the signo2 text that the DTO holds.
			descobroModelo.setMonedaOperacion(MonedaEnum.getEnumBySigno2(descobroDto.getMonedaOperacion()));

			return descobroModelo;
		} catch (Exception e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * This accessor pair allows the reason DAO to be read or swapped outside injection.
	 */
	public IMotivoDescobroDao getMotivoDescobroDao() {
		return motivoDescobroDao;
	}

	public void setMotivoDescobroDao(IMotivoDescobroDao motivoDescobroDao) {
		this.motivoDescobroDao = motivoDescobroDao;
	}
}
