/*
 * Converts rejected-cheque-file notification records between persistence models and presentation
 * DTOs in both directions, and separately fills the letter variant of a notification. The
 * DTO-building map accepts either a full ShvLgjNotificacion or a ShvLgjNotificacionSimplificado
 * and copies the same field set from each; for either type it then adds the registering user's
 * mail from the LDAP service and a photo URL. The reverse map always fills a
 * ShvLgjNotificacionSimplificado, while mapCarta fills a ShvLgjNotificacionCarta and resolves its
 * province through the province DAO. Enumerations reach the DTO as an index plus a description and
 * come back through an index lookup, and dates travel as date-picker strings.
 */
package ar.com.zalvafen.shiva.negocio.mapeos;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.AcuseReciboEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoContactoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoNotificacionEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.ldap.ILdapServicio;
import ar.com.zalvafen.shiva.base.mapeadores.Mapeador;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.bean.Bean;
import ar.com.zalvafen.shiva.persistencia.dao.IProvinciaDao;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvLgjNotificacion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvLgjNotificacionCarta;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvLgjNotificacionSimplificado;
import ar.com.zalvafen.shiva.presentacion.bean.dto.LegajoChequeRechazadoNotificacionCartaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.LegajoChequeRechazadoNotificacionDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;

import java.text.ParseException;

import org.springframework.beans.factory.annotation.Autowired;

/**
 *
 * 
 * LegajoChequeRechazadoNotificacionMapeador.java Mapeo ShvLgjNotificacion o ShvLgjNotificacionSimplificado <-> LegajoChequeRechazadoNotificacionDto <br>
 *
 */
public class LegajoChequeRechazadoNotificacionMapeador extends Mapeador {

	/**
	 * Used only by mapCarta, to turn the DTO's province id into the province entity stored on the
	 * letter model.
	 */
	@Autowired
	private IProvinciaDao provinciaDao;
	
	/**
	 * Queried by the model-to-DTO map to fill the analyst mail from the id of the user who
	 * registered the notification.
	 */
	@Autowired
	private ILdapServicio ldapServicio;
	/**
	 * 
	 * Se implementa para mapear
	 *  
	 * 	ShvLgjNotificacion-> LegajoChequeRechazadoNotificacionDto
	 * 	ShvLgjNotificacionSimplificado-> LegajoChequeRechazadoNotificacionDto
	 * 
	 * se chequea si es mapeado desde un modelo o un simplificado ya que ambos utilizan la misma tabla y se mapean de diferente manera.
	 */
	@Override
	public DTO map(Modelo vo) throws NegocioExcepcion {
		// Starts empty and is filled field by field; a model value that is null, or for text is
		// null, empty or a dash, leaves the matching DTO field at its default. An input of neither
		// model type skips both branches and returns this DTO with no fields set.
		LegajoChequeRechazadoNotificacionDto legajoChequeRechazadoNotificacionDto = new LegajoChequeRechazadoNotificacionDto();
		if (vo instanceof ShvLgjNotificacion) {
			ShvLgjNotificacion modelo = (ShvLgjNotificacion) vo;

			if (!Validaciones.isObjectNull(modelo.getIdNotificacion())){
				legajoChequeRechazadoNotificacionDto.setIdNotificacion(modelo.getIdNotificacion());
			}
			// The full model reaches the legajo id through its related legajo entity, so that
			// relation must be non-null here; only the id inside it is checked.
			if (!Validaciones.isObjectNull(modelo.getLegajoChequeRechazado().getIdLegajoChequeRechazado())){
				legajoChequeRechazadoNotificacionDto.setIdLegajoChequeRechazado(modelo.getLegajoChequeRechazado().getIdLegajoChequeRechazado());
			}
			if (!Validaciones.isObjectNull(modelo.getTipoNotificacion())){
				// Enums are split into their index, which the reverse map feeds back to
				// getEnumByIndice, and a description meant for display.
				legajoChequeRechazadoNotificacionDto.setTipoNotificacion(modelo.getTipoNotificacion().getIndice());
				legajoChequeRechazadoNotificacionDto.setTipoNotificacionDescripicion(modelo.getTipoNotificacion().getDescripcion());
			}
			// Text fields are tested with isNullEmptyOrDash, so a value that is just a dash counts
			// as missing and is not copied.
			if (!Validaciones.isNullEmptyOrDash(modelo.getDatosReceptor())) {
				legajoChequeRechazadoNotificacionDto.setDatosReceptor(modelo.getDatosReceptor());
			}
			if (!Validaciones.isObjectNull(modelo.getFechaContacto())) {
				// Dates become strings through Utilidad.formatDatePicker, the same format that
				// Utilidad.parseDatePickerString reads back in the reverse map.
				legajoChequeRechazadoNotificacionDto.setFechaContacto(Utilidad.formatDatePicker(modelo.getFechaContacto()));
			}
			if (!Validaciones.isObjectNull(modelo.getFechaRecepcion())) {
				legajoChequeRechazadoNotificacionDto.setFechaRecepcion(Utilidad.formatDatePicker(modelo.getFechaRecepcion()));
			}
			if (!Validaciones.isObjectNull(modelo.getFechaCreacion())){
				legajoChequeRechazadoNotificacionDto.setFechaCreacion(Utilidad.formatDatePicker(modelo.getFechaCreacion()));
			}
			if (!Validaciones.isObjectNull(modelo.getTipoContacto())){
				legajoChequeRechazadoNotificacionDto.setTipoContacto(modelo.getTipoContacto().getIndice());
				legajoChequeRechazadoNotificacionDto.setTipoContactoDescripcion(modelo.getTipoContacto().getDescripcion());
			}
			if (!Validaciones.isNullEmptyOrDash(modelo.getDatosContacto())) {
				legajoChequeRechazadoNotificacionDto.setDatosContacto(modelo.getDatosContacto());
			}
			if (!Validaciones.isObjectNull(modelo.getAcuseRecibo())){
				legajoChequeRechazadoNotificacionDto.setAcuseRecibo(modelo.getAcuseRecibo().getIndice());
				legajoChequeRechazadoNotificacionDto.setAcuseReciboDescripcion(modelo.getAcuseRecibo().getDescripcion());
			}
			if(!Validaciones.isNullEmptyOrDash(legajoChequeRechazadoNotificacionDto.getObservaciones())){
				legajoChequeRechazadoNotificacionDto.setObservaciones(legajoChequeRechazadoNotificacionDto.getObservaciones());
			} 
			if(!Validaciones.isObjectNull(modelo.getEstado())){
				// Unlike the other enums, estado is kept as the enum object itself, with its
				// description copied alongside it.
				legajoChequeRechazadoNotificacionDto.setEstado(modelo.getEstado());
				legajoChequeRechazadoNotificacionDto.setEstadoDescripion(modelo.getEstado().getDescripcion());
			}
			if (!Validaciones.isObjectNull(modelo.getUsuarioAlta())){
				// The user description is copied only together with a non-null user id, so a
				// record without usuarioAlta leaves both DTO fields empty.
				legajoChequeRechazadoNotificacionDto.setUsuarioAlta(modelo.getUsuarioAlta());
				legajoChequeRechazadoNotificacionDto.setUsuarioDesc(modelo.getUsuarioDesc());
			}
			// Whenever the model has observations, this later assignment decides the value the DTO
			// ends up holding for that field.
			if (!Validaciones.isObjectNull(modelo.getObservaciones())) {
				legajoChequeRechazadoNotificacionDto.setObservaciones(modelo.getObservaciones());
			}
		} else if (vo instanceof ShvLgjNotificacionSimplificado) {
			// Same field set as the branch above; the only difference is that the simplified model
			// holds the legajo id directly instead of through a related entity.
			ShvLgjNotificacionSimplificado modelo = (ShvLgjNotificacionSimplificado) vo;

			if (!Validaciones.isObjectNull(modelo.getIdNotificacion())){
				legajoChequeRechazadoNotificacionDto.setIdNotificacion(modelo.getIdNotificacion());
			}
			if (!Validaciones.isObjectNull(modelo.getIdLegajoChequeRechazado())){
				legajoChequeRechazadoNotificacionDto.setIdLegajoChequeRechazado(modelo.getIdLegajoChequeRechazado());
			}
			if (!Validaciones.isObjectNull(modelo.getTipoNotificacion())){
				legajoChequeRechazadoNotificacionDto.setTipoNotificacion(modelo.getTipoNotificacion().getIndice());
				legajoChequeRechazadoNotificacionDto.setTipoNotificacionDescripicion(modelo.getTipoNotificacion().getDescripcion());
			}
			if (!Validaciones.isNullEmptyOrDash(modelo.getDatosReceptor())) {
				legajoChequeRechazadoNotificacionDto.setDatosReceptor(modelo.getDatosReceptor());
			}
			if (!Validaciones.isObjectNull(modelo.getFechaContacto())) {
				legajoChequeRechazadoNotificacionDto.setFechaContacto(Utilidad.formatDatePicker(modelo.getFechaContacto()));
			}
			if (!Validaciones.isObjectNull(modelo.getFechaRecepcion())) {
				legajoChequeRechazadoNotificacionDto.setFechaRecepcion(Utilidad.formatDatePicker(modelo.getFechaRecepcion()));
			}
			if (!Validaciones.isObjectNull(modelo.getFechaCreacion())){
				legajoChequeRechazadoNotificacionDto.setFechaCreacion(Utilidad.formatDatePicker(modelo.getFechaCreacion()));
			}
			if (!Validaciones.isObjectNull(modelo.getTipoContacto())){
				legajoChequeRechazadoNotificacionDto.setTipoContacto(modelo.getTipoContacto().getIndice());
				legajoChequeRechazadoNotificacionDto.setTipoContactoDescripcion(modelo.getTipoContacto().getDescripcion());
			}
			if (!Validaciones.isNullEmptyOrDash(modelo.getDatosContacto())) {
				legajoChequeRechazadoNotificacionDto.setDatosContacto(modelo.getDatosContacto());
			}
			if (!Validaciones.isObjectNull(modelo.getAcuseRecibo())){
				legajoChequeRechazadoNotificacionDto.setAcuseRecibo(modelo.getAcuseRecibo().getIndice());
				legajoChequeRechazadoNotificacionDto.setAcuseReciboDescripcion(modelo.getAcuseRecibo().getDescripcion());
			}
			if(!Validaciones.isNullEmptyOrDash(legajoChequeRechazadoNotificacionDto.getObservaciones())){
				legajoChequeRechazadoNotificacionDto.setObservaciones(legajoChequeRechazadoNotificacionDto.getObservaciones());
			} 
			if(!Validaciones.isObjectNull(modelo.getEstado())){
				legajoChequeRechazadoNotificacionDto.setEstado(modelo.getEstado());
				legajoChequeRechazadoNotificacionDto.setEstadoDescripion(modelo.getEstado().getDescripcion());
			}
			if (!Validaciones.isObjectNull(modelo.getUsuarioAlta())){
				legajoChequeRechazadoNotificacionDto.setUsuarioAlta(modelo.getUsuarioAlta());
				legajoChequeRechazadoNotificacionDto.setUsuarioDesc(modelo.getUsuarioDesc());
			}
			if (!Validaciones.isObjectNull(modelo.getObservaciones())) {
				legajoChequeRechazadoNotificacionDto.setObservaciones(modelo.getObservaciones());
			}
		}
		
		// Cargar mail y foto del usuario que hizo la notificacion
		if (!Validaciones.isNullEmptyOrDash(legajoChequeRechazadoNotificacionDto.getUsuarioAlta())) {
			// Only the mail is taken from the LDAP result; the user id used for the search is the
			// one just copied from the model.
			UsuarioLdapDto usuarioLdap = ldapServicio.buscarUsuarioPorUidEnMemoria(legajoChequeRechazadoNotificacionDto.getUsuarioAlta());
			legajoChequeRechazadoNotificacionDto.setMailAnalista(usuarioLdap.getMail());
			// The photo URL is built by the DTO itself from the user id, independent of the LDAP
			// lookup result.
			legajoChequeRechazadoNotificacionDto.setUrlFotoAnalista(legajoChequeRechazadoNotificacionDto.urlFotoUsuario(legajoChequeRechazadoNotificacionDto.getUsuarioAlta()));
		}

		return legajoChequeRechazadoNotificacionDto;
	}

	/**
	 *  
	 * LegajoChequeRechazadoNotificacionDto-> ShvLgjNotificacionSimplificado
	 */
	@Override
	public Modelo map(DTO dto, Modelo vo) throws NegocioExcepcion {
		// A null target creates a new simplified model; a non-null target must already be a
		// ShvLgjNotificacionSimplificado or the cast throws ClassCastException. Every field below
		// is written only when the DTO supplies a value, so mapping onto an existing model keeps
		// its old values for the DTO's blank fields.
		ShvLgjNotificacionSimplificado modelo = Validaciones.isObjectNull(vo) ? new ShvLgjNotificacionSimplificado() : (ShvLgjNotificacionSimplificado) vo;
		LegajoChequeRechazadoNotificacionDto legajoChequeRechazadoNotificacionDto = (LegajoChequeRechazadoNotificacionDto) dto;
		
		if (!Validaciones.isObjectNull(legajoChequeRechazadoNotificacionDto.getIdNotificacion())){
			modelo.setIdNotificacion(legajoChequeRechazadoNotificacionDto.getIdNotificacion());
		}
		if (!Validaciones.isObjectNull(legajoChequeRechazadoNotificacionDto.getIdLegajoChequeRechazado())){
			modelo.setIdLegajoChequeRechazado(legajoChequeRechazadoNotificacionDto.getIdLegajoChequeRechazado());
		}
		if (!Validaciones.isObjectNull(legajoChequeRechazadoNotificacionDto.getTipoNotificacion())){
			// Turns the stored index back into the enum, the inverse of the index that the
			// model-to-DTO map writes.
			modelo.setTipoNotificacion(TipoNotificacionEnum.getEnumByIndice(legajoChequeRechazadoNotificacionDto.getTipoNotificacion()));
		}
		if (!Validaciones.isNullEmptyOrDash(legajoChequeRechazadoNotificacionDto.getDatosReceptor())) {
			modelo.setDatosReceptor(legajoChequeRechazadoNotificacionDto.getDatosReceptor());
		}
		// Both dates share one try block, so a malformed contact date stops the method before the
		// reception date is read; the ParseException is logged and rethrown as NegocioExcepcion.
		try {
			if (!Validaciones.isNullEmptyOrDash(legajoChequeRechazadoNotificacionDto.getFechaContacto())) {
				modelo.setFechaContacto(Utilidad.parseDatePickerString(legajoChequeRechazadoNotificacionDto.getFechaContacto()));
			}
			if (!Validaciones.isNullEmptyOrDash(legajoChequeRechazadoNotificacionDto.getFechaRecepcion())) {
				modelo.setFechaRecepcion(Utilidad.parseDatePickerString(legajoChequeRechazadoNotificacionDto.getFechaRecepcion()));
			}
		} catch (ParseException e) {
			Traza.error(this.getClass(), e.getMessage());	
			throw new NegocioExcepcion(e.getMessage(), e);
		}	
		if (!Validaciones.isObjectNull(legajoChequeRechazadoNotificacionDto.getTipoContacto())){
			modelo.setTipoContacto(TipoContactoEnum.getEnumByIndice(legajoChequeRechazadoNotificacionDto.getTipoContacto()));
		}
		if (!Validaciones.isNullEmptyOrDash(legajoChequeRechazadoNotificacionDto.getDatosContacto())) {
			modelo.setDatosContacto(legajoChequeRechazadoNotificacionDto.getDatosContacto());
		}
		if (!Validaciones.isObjectNull(legajoChequeRechazadoNotificacionDto.getAcuseRecibo())){
			modelo.setAcuseRecibo(AcuseReciboEnum.getEnumByIndice(legajoChequeRechazadoNotificacionDto.getAcuseRecibo()) );
		}
		if (!Validaciones.isNullEmptyOrDash(legajoChequeRechazadoNotificacionDto.getObservaciones())){
			modelo.setObservaciones(legajoChequeRechazadoNotificacionDto.getObservaciones());
		}		
		if(!Validaciones.isObjectNull(legajoChequeRechazadoNotificacionDto.getEstado())){
			// Estado is copied as the enum object, matching how the other map hands it to the DTO.
			// Fields that map reads, such as fechaCreacion, usuarioAlta and usuarioDesc, are not
			// written back here.
			modelo.setEstado(legajoChequeRechazadoNotificacionDto.getEstado());
		}
		return modelo;
	}
	
	/**
	 * Mapear un Bean a DTO
	 */
	public DTO map(Bean be) throws NegocioExcepcion {
		return null;
	}

	/**
	 * Mapear un Bean a Modelo
	 */
	public Modelo map(Bean be, Modelo mo) throws NegocioExcepcion {
		return null;
	}

	/**
	 * LegajoChequeRechazadoNotificacionCartaDto-> ShvLgjNotificacionCarta
	 */
	public Modelo mapCarta(DTO dto, Modelo vo) throws NegocioExcepcion {
		// As in the other reverse map, a null target creates a new letter model and a non-null
		// target must already be a ShvLgjNotificacionCarta; blank DTO fields leave the target's
		// existing values untouched.
		ShvLgjNotificacionCarta modelo = Validaciones.isObjectNull(vo) ? new ShvLgjNotificacionCarta() : (ShvLgjNotificacionCarta) vo;
		LegajoChequeRechazadoNotificacionCartaDto legajoChequeRechazadoNotificacionCartaDto = (LegajoChequeRechazadoNotificacionCartaDto) dto;
				
		if (!Validaciones.isNullEmptyOrDash(legajoChequeRechazadoNotificacionCartaDto.getAnalistaFirmante())) {
			 modelo.setAnalistaFirmante(legajoChequeRechazadoNotificacionCartaDto.getAnalistaFirmante());
		}
		try {
			if (!Validaciones.isNullEmptyOrDash(legajoChequeRechazadoNotificacionCartaDto.getFecha())) {
				modelo.setFecha(Utilidad.parseDatePickerString(legajoChequeRechazadoNotificacionCartaDto.getFecha()));
			}
		} catch (ParseException e) {
			Traza.error(this.getClass(), e.getMessage());	
			throw new NegocioExcepcion(e.getMessage(), e);
		}	
		if (!Validaciones.isNullEmptyOrDash(legajoChequeRechazadoNotificacionCartaDto.getCalle())) {
			modelo.setCalle(legajoChequeRechazadoNotificacionCartaDto.getCalle());
		}			
		if (!Validaciones.isNullEmptyOrDash(legajoChequeRechazadoNotificacionCartaDto.getCodigoPostal())) {
			modelo.setCodigoPostal(legajoChequeRechazadoNotificacionCartaDto.getCodigoPostal());
		}
		if (!Validaciones.isNullEmptyOrDash(legajoChequeRechazadoNotificacionCartaDto.getDepartamento())) {
			modelo.setDepartamento(legajoChequeRechazadoNotificacionCartaDto.getDepartamento());
		}
		if (!Validaciones.isNullEmptyOrDash(legajoChequeRechazadoNotificacionCartaDto.getLocalidad())) {
			modelo.setLocalidad(legajoChequeRechazadoNotificacionCartaDto.getLocalidad());
		}
		if (!Validaciones.isNullEmptyOrDash(legajoChequeRechazadoNotificacionCartaDto.getNumero())) {
			modelo.setNumero(legajoChequeRechazadoNotificacionCartaDto.getNumero());
		}
		if (!Validaciones.isNullEmptyOrDash(legajoChequeRechazadoNotificacionCartaDto.getPiso())) {
			modelo.setPiso(legajoChequeRechazadoNotificacionCartaDto.getPiso());
		}
		if (!Validaciones.isNullEmptyOrDash(legajoChequeRechazadoNotificacionCartaDto.getNumLineaServicio())) {
			// The DTO's service line number is stored in the model's nroLinea field.
			modelo.setNroLinea(legajoChequeRechazadoNotificacionCartaDto.getNumLineaServicio());
		}
		if (!Validaciones.isNullEmptyOrDash(legajoChequeRechazadoNotificacionCartaDto.getNombreDestinatario())) {
			modelo.setNombreDestinatario(legajoChequeRechazadoNotificacionCartaDto.getNombreDestinatario());
		}
		if (!Validaciones.isNullEmptyOrDash(legajoChequeRechazadoNotificacionCartaDto.getFechaReembolso())) {
			// This date has its own try block, so a parse failure is logged and wrapped the same
			// way, but only after the signer, date and address fields above have already been
			// written to the model.
			try {
				modelo.setFechaReembolso(Utilidad.parseDatePickerString(legajoChequeRechazadoNotificacionCartaDto.getFechaReembolso()));
			} catch (ParseException e) {
				Traza.error(this.getClass(), e.getMessage());
				throw new NegocioExcepcion(e.getMessage(), e);
			}
		} 		
		if (!Validaciones.isNullEmptyOrDash(legajoChequeRechazadoNotificacionCartaDto.getProvincia())) {
			try {
				// The DTO holds the province id; the DAO returns the entity to link, and a
				// PersistenciaExcepcion from that lookup is logged and rethrown as
				// NegocioExcepcion.
				modelo.setProvincia(provinciaDao.buscarProvinciaPorId(legajoChequeRechazadoNotificacionCartaDto.getProvincia()));
			} catch (PersistenciaExcepcion e) {
				Traza.error(this.getClass(), e.getMessage());
				throw new NegocioExcepcion(e.getMessage(), e);
			}
		} else {
			// Unlike every other field in this method, a blank province clears the model's
			// province instead of keeping the previous one.
			modelo.setProvincia(null);
		}

		return modelo;
	}


}
