/*
 * Maps workflow tasks between the persisted ShvWfTarea model and the TareaDto shown to users, in
 * both directions. Going to the DTO, it copies the task's own fields and then asks the LDAP
 * service for the users of the task's assignment profile, to fill in the assignee and the mail and
 * chat contact strings. It then copies the ids of whichever linked items the task has. Going to
 * the model, it overwrites the core fields and creates a linked child record for each item id the
 * DTO carries, but only when the task has no such child yet.
 */
package ar.com.zalvafen.shiva.negocio.mapeos;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.ldap.ILdapServicio;
import ar.com.zalvafen.shiva.base.mapeadores.Mapeador;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfTarea;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfTareaCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfTareaDescobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfTareaOperacionMasiva;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfTareaRegistroAVC;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfTareaTalonario;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfTareaValor;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfTareaValorReversion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.TareaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;

import java.util.Collection;

import org.springframework.beans.factory.annotation.Autowired;

public class TareaMapeador extends Mapeador{

	/**
	 * Injected by Spring; the setter below allows manual wiring. map(Modelo) needs it set, or the
	 * profile lookup fails.
	 */
	@Autowired
	private ILdapServicio ldapServicio;
	
	/**
	 * The caller must pass a ShvWfTarea; any other Modelo fails the cast below with
	 * ClassCastException.
	 */
	@Override
	public DTO map(Modelo vo) throws NegocioExcepcion {
		ShvWfTarea tarea = (ShvWfTarea)vo;
		TareaDto dto = new TareaDto();
		dto.setId(tarea.getIdTarea());
		dto.setIdWorkflow(tarea.getIdWorkflow());
		dto.setTipoTarea(tarea.getTipoTarea());
		dto.setFechaCreacion(tarea.getFechaCreacion());
		dto.setUsuarioCreacion(tarea.getUsuarioCreacion());
		dto.setPerfilAsignacion(tarea.getPerfilAsignacion());
		dto.setFechaEjecucion(tarea.getFechaEjecucion());
		dto.setUsuarioEjecucion(tarea.getUsuarioEjecucion());
		dto.setNombreUsuarioEjecucion(tarea.getNombreUsuarioEjecucion());
		dto.setGestionaSobre(tarea.getGestionaSobre());
		dto.setEstado(tarea.getEstado());
		dto.setObservacion(tarea.getObservaciones());
		
		// Looks up the users of the assignment profile on every call, so each mapped task triggers
		// one lookup.
		Collection<UsuarioLdapDto> usuarioLdapLista = ldapServicio.buscarUsuariosPorPerfilEnMemoria(tarea.getPerfilAsignacion());
		StringBuffer supervisoresMail = new StringBuffer("");
		StringBuffer supervisoresChat = new StringBuffer("");
		// Users without a mail are skipped. Users a@x and b@y give "a@x;b@y;" and
		// "<sip:a@x><sip:b@y>", each address keeping its own trailing separator.
		for (UsuarioLdapDto usuario : usuarioLdapLista) {
			if(!Validaciones.isNullOrEmpty(usuario.getMail())){
				supervisoresMail.append(usuario.getMail() + ";");
				supervisoresChat.append("<sip:" + usuario.getMail() + ">");
			}
		}
		// With no users, the assignee id and name keep the DTO defaults. With exactly one user,
		// that user's tuid and full name are used. With several users, the id becomes "" and the
		// name falls back to the DTO's grupoAsignado, which this method never sets.
		if (usuarioLdapLista.size() > 0) {
			dto.setIdUsuarioAsignado(usuarioLdapLista.size() == 1 ? usuarioLdapLista.iterator().next().getTuid() : "");
			dto.setNombreUsuarioAsignado(usuarioLdapLista.size() == 1 ? usuarioLdapLista.iterator().next().getNombreCompleto() : dto.getGrupoAsignado());
		}
		dto.setMailUsuarioAsignado(supervisoresMail.toString());
		dto.setChatUsuarioAsignado(supervisoresChat.toString());
		
		
		// The linked-item blocks run in a fixed order and each one overwrites idItem. When several
		// links exist, the last non-null one wins, in the order valor, talonario, registroAVC,
		// reversion, cobro, operacion masiva, descobro. For example, a task with both a valor and
		// a cobro ends with idItem holding the cobro id.
		if(tarea.getTareaValor()!=null){
			dto.setIdItem(tarea.getTareaValor().getIdValor());
			dto.setIdValor(tarea.getTareaValor().getIdValor());
		}
		if(tarea.getTareaTalonario()!=null){
			dto.setIdItem(tarea.getTareaTalonario().getIdTalonario());
			dto.setIdTalonario(tarea.getTareaTalonario().getIdTalonario());
		}
		if(tarea.getTareaRegistroAVC()!=null){
			dto.setIdItem(tarea.getTareaRegistroAVC().getIdRegistroAvc());
			dto.setIdRegistroAVC(tarea.getTareaRegistroAVC().getIdRegistroAvc());
		}
		if(tarea.getTareaValorPorReversion()!=null){
			dto.setIdItem(tarea.getTareaValorPorReversion().getIdValorPorReversion());
			dto.setIdValorPorReversion(tarea.getTareaValorPorReversion().getIdValorPorReversion());
		}
		if(tarea.getTareaCobro()!=null){
			dto.setIdItem(tarea.getTareaCobro().getIdCobro());
			dto.setIdCobro(tarea.getTareaCobro().getIdCobro());
			if(tarea.getTareaCobro().getIdOperacion() != null) { 
				dto.setIdOperacion(tarea.getTareaCobro().getIdOperacion());
			}
			if(!Validaciones.isObjectNull(tarea.getTareaCobro().getImporte())){
				// The amount text uses a comma as the decimal separator: a value printing as
				// 1234.50 becomes "1234,50".
				dto.setImporte(tarea.getTareaCobro().getImporte().toString().replace(".", ","));
			}
			if(!Validaciones.isObjectNull(tarea.getTareaCobro().getMonedaImporte())){
				// signo2 is the form that MonedaEnum.getEnumBySigno2 reads back in map(DTO,
				// Modelo).
				dto.setMonedaImporte(tarea.getTareaCobro().getMonedaImporte().getSigno2());
			}
		}
		if(tarea.getTareaOperacionMasiva()!=null){
			dto.setIdItem(tarea.getTareaOperacionMasiva().getIdOperacionMasiva());
			dto.setIdOperacionMasiva(tarea.getTareaOperacionMasiva().getIdOperacionMasiva());			
			dto.setImporte(tarea.getTareaOperacionMasiva().getImporte().toString().replace(".", ","));
			dto.setRefBandeja(tarea.getTareaOperacionMasiva().getReferencia());
		}
		// A descobro writes its id into the same idCobro field that a cobro uses. Because it runs
		// later, it overrides the cobro's id, operation, currency and amount whenever both links
		// exist.
		if(!Validaciones.isObjectNull(tarea.getTareaDescobro())){
			dto.setIdItem(tarea.getTareaDescobro().getIdDescobro());
			dto.setIdCobro(tarea.getTareaDescobro().getIdDescobro());
			if(tarea.getTareaDescobro().getIdOperacion() != null) { 
				dto.setIdOperacion(tarea.getTareaDescobro().getIdOperacion());
			}
			if(!Validaciones.isObjectNull(tarea.getTareaDescobro().getMonedaImporte())){
				dto.setMonedaImporte(tarea.getTareaDescobro().getMonedaImporte().getSigno2());
			}
			if(!Validaciones.isObjectNull(tarea.getTareaDescobro().getImporte())){
				dto.setImporte(tarea.getTareaDescobro().getImporte().toString().replace(".", ","));
			}
		}

    	// These three fields are copied only when non-null, so the DTO keeps its own defaults
    	// otherwise.
    	if(!Validaciones.isObjectNull(tarea.getSistema())){
			dto.setSistema(tarea.getSistema());
		}
    	if(!Validaciones.isObjectNull(tarea.getSociedad())){
			dto.setSociedad(tarea.getSociedad());
		}
    	if(!Validaciones.isObjectNull(tarea.getTipoAccion())){
    		dto.setTipoAccion(tarea.getTipoAccion());		
		}
		return dto;
	}

	/**
	 * Fills vo when it is given; otherwise it fills a new ShvWfTarea. The id is never copied, so
	 * the identity of an existing model is preserved.
	 */
	@Override
	public Modelo map(DTO dto, Modelo vo) throws NegocioExcepcion {
		TareaDto tareaDto = (TareaDto)dto;
		ShvWfTarea tarea = (ShvWfTarea)(vo!=null?vo:new ShvWfTarea());
		// These fields are overwritten even with null values from the DTO. Sistema and sociedad,
		// below, are overwritten only when the DTO has a value.
		tarea.setIdWorkflow(tareaDto.getIdWorkflow());
		tarea.setTipoTarea(tareaDto.getTipoTarea());
		tarea.setFechaCreacion(tareaDto.getFechaCreacion());
		tarea.setUsuarioCreacion(tareaDto.getUsuarioCreacion());
		tarea.setFechaEjecucion(tareaDto.getFechaEjecucion());
		tarea.setPerfilAsignacion(tareaDto.getPerfilAsignacion());
		tarea.setUsuarioEjecucion(tareaDto.getUsuarioEjecucion());
		tarea.setGestionaSobre(tareaDto.getGestionaSobre());
		tarea.setEstado(tareaDto.getEstado());
		tarea.setUsuarioAsignacion(tareaDto.getUsuarioAsignacion());
		tarea.setNombreUsuarioEjecucion(tareaDto.getNombreUsuarioEjecucion());
		tarea.setTipoAccion(tareaDto.getTipoAccion());
		tarea.setObservaciones(tareaDto.getObservacion());
		if(!Validaciones.isObjectNull(tareaDto.getSistema())){
			tarea.setSistema(tareaDto.getSistema());
		}
		if(!Validaciones.isObjectNull(tareaDto.getSociedad())){
			tarea.setSociedad(tareaDto.getSociedad());
		}
		
		// Each child link is created only when the task has none and the DTO carries the matching
		// id. An existing link is never replaced or removed, even if the DTO's id differs. Each
		// new child is linked in both directions, through setTarea and the task's setter.
		if(tarea.getTareaValor()==null && tareaDto.getIdValor()!=null){
			ShvWfTareaValor tareaValor = new ShvWfTareaValor();
			tareaValor.setTarea(tarea);
			tareaValor.setIdValor(tareaDto.getIdValor());
			tarea.setTareaValor(tareaValor);
		}
		if(tarea.getTareaTalonario()==null && tareaDto.getIdTalonario()!= null){
			ShvWfTareaTalonario tareaTalonario = new ShvWfTareaTalonario();
			tareaTalonario.setTarea(tarea);
			tareaTalonario.setIdTalonario(tareaDto.getIdTalonario());
			tarea.setTareaTalonario(tareaTalonario);
		}
		if(tarea.getTareaRegistroAVC()==null && tareaDto.getIdRegistroAVC()!=null){
			ShvWfTareaRegistroAVC tareaRegistro = new ShvWfTareaRegistroAVC();
			tareaRegistro.setTarea(tarea);
			tareaRegistro.setIdRegistroAvc(tareaDto.getIdRegistroAVC());
			tarea.setTareaRegistroAVC(tareaRegistro);
		}
		if(tarea.getTareaValorPorReversion()==null && tareaDto.getIdValorPorReversion()!=null){
			ShvWfTareaValorReversion tareaValorPorReversion = new ShvWfTareaValorReversion();
			tareaValorPorReversion.setTarea(tarea);
			tareaValorPorReversion.setIdValorPorReversion(tareaDto.getIdValorPorReversion());
			tarea.setTareaValorPorReversion(tareaValorPorReversion);
		}
		if(tarea.getTareaOperacionMasiva()==null && tareaDto.getIdOperacionMasiva()!=null){
			ShvWfTareaOperacionMasiva tareaOperacionMasiva = new ShvWfTareaOperacionMasiva();
			tareaOperacionMasiva.setTarea(tarea);
			// The amount is parsed from the DTO's text form, the counterpart of the
			// comma-formatted string produced in map(Modelo).
			tareaOperacionMasiva.setImporte(Utilidad.stringToBigDecimal(tareaDto.getImporte()));
			tareaOperacionMasiva.setReferencia(tareaDto.getRefBandeja());
			tareaOperacionMasiva.setIdOperacionMasiva(tareaDto.getIdOperacionMasiva());
			tarea.setTareaOperacionMasiva(tareaOperacionMasiva);
		}
		if(tarea.getTareaCobro()==null && tareaDto.getIdCobro()!=null){
			ShvWfTareaCobro tareaCobro = new ShvWfTareaCobro();
			tareaCobro.setTarea(tarea);
			tareaCobro.setIdCobro(tareaDto.getIdCobro());
			tareaCobro.setMonedaImporte(MonedaEnum.getEnumBySigno2(tareaDto.getMonedaImporte()));
			tareaCobro.setImporte(Utilidad.stringToBigDecimal(tareaDto.getImporte()));
			if(tareaDto.getIdOperacion() != null)
				tareaCobro.setIdOperacion(tareaDto.getIdOperacion());
			if(!Validaciones.isNullOrEmpty(tareaDto.getNroCliente())){
				// The customer number must be numeric; new Long throws NumberFormatException
				// otherwise. The business name is stored only together with a customer number.
				tareaCobro.setIdClienteLegado(new Long(tareaDto.getNroCliente()));
				tareaCobro.setRazonSocial(tareaDto.getRazonSocial());
			}
			tarea.setTareaCobro(tareaCobro);
		}
		if(Validaciones.isObjectNull(tarea.getTareaDescobro())){
			if(!Validaciones.isObjectNull(tareaDto.getIdDescobro())){
				ShvWfTareaDescobro tareaDescobro = new ShvWfTareaDescobro();
				tareaDescobro.setTarea(tarea);
				tareaDescobro.setIdDescobro(tareaDto.getIdDescobro());
				tareaDescobro.setImporte(Utilidad.stringToBigDecimal(tareaDto.getImporte()));
				// Unlike the cobro block, the operation id is assigned here even when it is null.
				tareaDescobro.setIdOperacion(tareaDto.getIdOperacion());
				if(!Validaciones.isNullOrEmpty(tareaDto.getNroCliente())){
					tareaDescobro.setIdClienteLegado(new Long(tareaDto.getNroCliente()));
					tareaDescobro.setRazonSocial(tareaDto.getRazonSocial());
				}
				tareaDescobro.setMonedaImporte(MonedaEnum.getEnumBySigno2(tareaDto.getMonedaImporte()));
				tarea.setTareaDescobro(tareaDescobro);
			}
		}

		return tarea;
	}

	public ILdapServicio getLdapServicio() {
		return ldapServicio;
	}

	public void setLdapServicio(ILdapServicio ldapServicio) {
		this.ldapServicio = ldapServicio;
	}
}
