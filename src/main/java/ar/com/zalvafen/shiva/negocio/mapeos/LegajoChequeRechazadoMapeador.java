/*
 * Converts rejected-cheque case records between the screen DTO and the persistence entity, plus a
 * reduced update on the simplified entity. The DTO-to-entity map turns ids into entities through
 * the DAOs and turns user ids into names through the in-memory LDAP lookup. It also derives the
 * team's collections analyst from a client id chosen by the origin system. The entity-to-DTO map
 * does the reverse, turning dates, enums and related entities into strings and ids, and adds
 * workflow state, observations and the list of comprobantes from services. mapSimplificado writes
 * co-owner and location onto the simplified entity and stores the observation text in the workflow
 * history. Both DTO-to-entity paths wrap any failure in NegocioExcepcion.
 */
package ar.com.zalvafen.shiva.negocio.mapeos;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoChequeEnum;
import ar.com.zalvafen.shiva.base.enumeradores.UbicacionChequeEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.ldap.ILdapServicio;
import ar.com.zalvafen.shiva.base.mapeadores.Mapeador;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.servicios.ILegajoChequeRechazadoServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ITeamComercialServicio;
import ar.com.zalvafen.shiva.negocio.workflow.IWorkflowService;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.util.IObservacionesWorkflowServicio;
import ar.com.zalvafen.shiva.persistencia.dao.IAcuerdoDao;
import ar.com.zalvafen.shiva.persistencia.dao.IBancoCuentaDao;
import ar.com.zalvafen.shiva.persistencia.dao.IBancoDao;
import ar.com.zalvafen.shiva.persistencia.dao.IEmpresaDao;
import ar.com.zalvafen.shiva.persistencia.dao.IMotivoLegajoDao;
import ar.com.zalvafen.shiva.persistencia.dao.ISegmentoDao;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvLgjChequeRechazadoDetalleCliente;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvLgjLegajoChequeRechazado;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfHistorialObservacion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvLgjLegajoChequeRechazadoSimplificado;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ClienteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.LegajoChequeRechazadoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.TeamComercialDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Holds no per-call state; every field is an injected collaborator, so one instance can serve all
 * mappings.
 */
public class LegajoChequeRechazadoMapeador extends Mapeador implements
		ILegajoChequeRechazadoMapeador {

	@Autowired
	private IEmpresaDao empresaDao;
	
	@Autowired
	private ISegmentoDao  segmentoDao;

	@Autowired
	private IMotivoLegajoDao motivoLegajoDao;

	@Autowired
	private IBancoDao bancoDao;

	@Autowired
	private IAcuerdoDao acuerdoDao;

	@Autowired
	private ILdapServicio ldapServicio;

	@Autowired
	private IBancoCuentaDao bancoCuentaDao;

	@Autowired
	private ITeamComercialServicio teamComercialServicio;

	@Autowired
	private IObservacionesWorkflowServicio  observacionesWorkflowServicio;
	
	@Autowired
	private IWorkflowService workflowService;
	
	@Autowired
	private ILegajoChequeRechazadoServicio legajoChequeRechazadoServicio;
	
	@Override
	public Modelo map(DTO dto, Modelo vo) throws NegocioExcepcion {
		// When vo is given its fields are overwritten in place, so a field whose DTO value is
		// blank keeps its earlier value. A null vo starts a new entity. The cast sits outside the
		// try, so a vo of another type throws ClassCastException unwrapped.
		ShvLgjLegajoChequeRechazado modelo = (ShvLgjLegajoChequeRechazado) (vo != null ? vo
				: new ShvLgjLegajoChequeRechazado());
		try {
			LegajoChequeRechazadoDto legajoDto = (LegajoChequeRechazadoDto) dto;
			if (!Validaciones.isNullEmptyOrDash(legajoDto.getIdEmpresa())) {
				modelo.setEmpresa(empresaDao.buscar(legajoDto.getIdEmpresa()));
			}
			if (!Validaciones.isNullEmptyOrDash(legajoDto.getIdSegmento())) {
				modelo.setSegmento(segmentoDao.buscarSegmento(legajoDto.getIdSegmento()));
			}
			// Both lookups run even for blank ids. The analyst must resolve: a null result makes
			// the later getNombreCompleto call throw, and the catch turns that into
			// NegocioExcepcion.
			UsuarioLdapDto analista = ldapServicio
					.buscarUsuarioPorUidEnMemoria(legajoDto.getIdAnalista());
			UsuarioLdapDto copropietario = ldapServicio
					.buscarUsuarioPorUidEnMemoria(legajoDto.getIdCopropietario());
			
			// The client id depends on the origin system. USUARIO takes the DTO's own idCliente.
			// SHIVA and ICE take the legacy id of the first client on the cheque, and need
			// getChequeRechazado() to be non-null. Any other origin leaves it null, so no team
			// lookup follows.
			String idCliente = null;
			if (SistemaEnum.USUARIO.getDescripcion().equals(legajoDto.getSistemaOrigen()) && ! Validaciones.isObjectNull(legajoDto.getIdCliente())) {
				idCliente = legajoDto.getIdCliente();
			} else if (SistemaEnum.SHIVA.getDescripcion().equals(legajoDto.getSistemaOrigen())) { 
				if(! legajoDto.getChequeRechazado().getClientes().isEmpty() ) {
					idCliente = legajoDto.getChequeRechazado().getClientes().get(0).getIdClienteLegado();
				}
			}
			else if (SistemaEnum.ICE.getDescripcion().equals(legajoDto.getSistemaOrigen())) { 
				if(legajoDto.getChequeRechazado().getClientes().size()>0){
					idCliente = legajoDto.getChequeRechazado().getClientes().get(0).getIdClienteLegado();
				}
			}
			
			// obtener usuario de analista team comercial
			TeamComercialDto teamComercialDto = null;
			UsuarioLdapDto analistaTeamComercial = null;
			// The team analyst is set only when a client id exists, a team is found and its
			// collections user resolves in LDAP. On any miss a reused vo keeps its earlier
			// team-analyst values.
			if (! Validaciones.isNullEmptyOrDash(idCliente)) 		
				teamComercialDto = teamComercialServicio.buscarTeamComercial(idCliente);
			if (! Validaciones.isObjectNull(teamComercialDto) ) {
				String userName = teamComercialDto.getUserAnalistaCobranzaDatos();
				analistaTeamComercial = ldapServicio
						.buscarUsuarioPorUidEnMemoria(userName);
				if (! Validaciones.isObjectNull(analistaTeamComercial)){
					modelo.setIdAnalistaTeamComercial(analistaTeamComercial.getTuid());
					modelo.setAnalistaTeamComercial(analistaTeamComercial.getNombreCompleto());
				} 
			}
			modelo.setIdAnalista(legajoDto.getIdAnalista());
			modelo.setAnalista(analista.getNombreCompleto());
			
			
			
			// The co-owner is optional. When it is not found, the id is not copied either, so the
			// id and name stay consistent.
			if (!Validaciones.isObjectNull(copropietario)) {
				modelo.setIdCopropietario(legajoDto.getIdCopropietario());
				modelo.setCopropietario(copropietario.getNombreCompleto());
			}
			if (!Validaciones.isNullEmptyOrDash(legajoDto.getFechaNotificacion())) {
				modelo.setFechaNotificacion(Utilidad.parseDatePickerString(legajoDto
						.getFechaNotificacion()));
			}
			// A motive of 0 means none was chosen. Otherwise it is looked up by its text form, for
			// example 3 becomes "3".
			if (legajoDto.getMotivoLegajo() != 0) {
				modelo.setMotivoLegajo(motivoLegajoDao
						.buscarMotivoLegajo(String.valueOf(legajoDto.getMotivoLegajo())));
			}
			// Copied unconditionally, unlike the guarded fields, so a null in the DTO clears the
			// entity's value.
			modelo.setObservaciones(legajoDto.getObservaciones());

			if (!Validaciones.isNullEmptyOrDash(legajoDto.getUbicacion())) {
				// Location arrives as a numeric index string; a non-numeric value throws
				// NumberFormatException, which ends as NegocioExcepcion.
				modelo.setUbicacion(UbicacionChequeEnum.getEnumByIndice(Integer
						.valueOf(legajoDto.getUbicacion())));
			}
			if (!Validaciones.isNullEmptyOrDash(legajoDto.getFechaRechazo())) {
				modelo.setFechaRechazo(Utilidad.parseDatePickerString(legajoDto
						.getFechaRechazo()));
			}
			if (!Validaciones.isNullEmptyOrDash(legajoDto.getIdBancoOrigen())) {
				modelo.setBancoOrigen(bancoDao.buscarBanco(legajoDto
						.getIdBancoOrigen()));
			}
			if (!Validaciones.isNullEmptyOrDash(legajoDto.getNumeroCheque())) {
				// Digits only; anything else fails parsing and is wrapped by the catch below.
				modelo.setNumeroCheque(Long.valueOf(legajoDto.getNumeroCheque()));
			}
			
			if (!Validaciones.isNullEmptyOrDash(legajoDto.getFechaVencimiento())) {
				modelo.setFechaVencimiento(Utilidad.parseDatePickerString(legajoDto
						.getFechaVencimiento()));
			}
			if (!Validaciones.isNullEmptyOrDash(legajoDto.getMoneda())) {
				modelo.setMoneda(MonedaEnum.getEnumBySigno(legajoDto.getMoneda()));
			}
			// Always assigned, so a blank amount sets the entity's amount to null instead of
			// keeping it.
			modelo.setImporte(!Validaciones.isNullEmptyOrDash(legajoDto.getImporte()) ? Utilidad
					.stringToBigDecimal(legajoDto.getImporte()) : null);

			if (!Validaciones.isNullEmptyOrDash(legajoDto.getIdAcuerdo())) {
				modelo.setAcuerdo(acuerdoDao.buscarAcuerdo(legajoDto.getIdAcuerdo()));

			}

			if (!Validaciones.isNullEmptyOrDash(legajoDto.getFechaDeposito())) {
				modelo.setFechaDeposito(Utilidad.parseDatePickerString(legajoDto
						.getFechaDeposito()));
			}
			
			// Checks only null or empty, not a dash, so "-" reaches getEnumByDescripcion.
			if (!Validaciones.isNullOrEmpty((legajoDto.getSistemaOrigen()) )) {
				modelo.setSistemaOrigen(SistemaEnum.getEnumByDescripcion(legajoDto
						.getSistemaOrigen()));
			}
			if (!Validaciones.isNullEmptyOrDash(legajoDto.getIdbancoDeposito())) {
				modelo.setBancoDeposito(bancoDao.buscarBanco(legajoDto
						.getIdbancoDeposito()));
									}

			if (!Validaciones.isNullEmptyOrDash(legajoDto.getCuentaDeposito())) {
				modelo.setCuentaDeposito(bancoCuentaDao.buscarBancoCuentaPorIdCuenta(legajoDto
						.getCuentaDeposito()));
									}

			if (!Validaciones.isNullEmptyOrDash(legajoDto.getTipoCheque())) {
				modelo.setTipoCheque(TipoChequeEnum.getEnumByIndice(Integer.valueOf(legajoDto
						.getTipoCheque())));
									}
			
			// Only null is filtered here, so an empty string is still handed to the date parser.
			if (!Validaciones.isObjectNull(legajoDto.getFechaEmision())  ) {
				modelo.setFechaEmision(Utilidad.parseDatePickerString(legajoDto
						.getFechaEmision()));
			}
		 

		return modelo;

	} catch (

	Exception e) {
		// Keeps the original message and cause for every failure inside the try.
		throw new NegocioExcepcion(e.getMessage(), e);
	} 
	}

	@Override
	public DTO map(Modelo vo) throws NegocioExcepcion {
		LegajoChequeRechazadoDto dto = new LegajoChequeRechazadoDto();
		// The model must be the full entity; getChequeRechazado() and getWorkflow() are
		// dereferenced below without null checks.
		ShvLgjLegajoChequeRechazado modelo = (ShvLgjLegajoChequeRechazado) vo;
		if (!Validaciones.isObjectNull(modelo.getIdLegajoChequeRechazado())) {
			dto.setIdLegajoChequeRechazado(modelo.getIdLegajoChequeRechazado());
		}

		if (!Validaciones.isObjectNull(modelo.getEmpresa())) {
			dto.setIdEmpresa(modelo.getEmpresa().getIdEmpresa());
			dto.setEmpresa(modelo.getEmpresa().getDescripcion());
		}

		if (!Validaciones.isObjectNull(modelo.getSegmento())) {
			dto.setIdSegmento(modelo.getSegmento().getIdSegmento());
			dto.setSegmento(modelo.getSegmento().getDescripcion());
		}

		// Copied as stored, nulls included, since the names were resolved when the entity was
		// filled.
		dto.setIdAnalista(modelo.getIdAnalista());
		dto.setAnalista(modelo.getAnalista());

		dto.setIdCopropietario(modelo.getIdCopropietario());
		dto.setCopropietario(modelo.getCopropietario());

		dto.setIdAnalistaTeamComercial(modelo.getIdAnalistaTeamComercial());
		dto.setAnalistaTeamComercial(modelo.getAnalistaTeamComercial());
		
		if (!Validaciones.isObjectNull(modelo.getFechaNotificacion())) {
			dto.setFechaNotificacion(Utilidad.formatDatePicker(modelo
					.getFechaNotificacion()));
		}

		if (!Validaciones.isObjectNull(modelo.getFechaRechazo())) {
			dto.setFechaRechazo(Utilidad.formatDatePicker(modelo.getFechaRechazo()));
		}

		if (!Validaciones.isObjectNull(modelo.getFechaVencimiento())) {
			dto.setFechaVencimiento(Utilidad.formatDatePicker(modelo
					.getFechaVencimiento()));
		}

		if (!Validaciones.isObjectNull(modelo.getMotivoLegajo())) {
			dto.setMotivoLegajo(modelo.getMotivoLegajo().getIdMotivoLegajo());
			dto.setMotivoLegajoDescripcion(modelo.getMotivoLegajo()
					.getDescripcion());
			
		}

		if (!Validaciones.isObjectNull(modelo.getUbicacion())) {
			// The index goes back to text, the same form the other map parses with
			// Integer.valueOf.
			dto.setUbicacion(String.valueOf(modelo.getUbicacion().getIndice()));
			dto.setUbicacionDesc(modelo.getUbicacion().getDescripcion());
		}
		
		if (!Validaciones.isObjectNull(modelo.getMoneda())) {
			dto.setMoneda(modelo.getMoneda().getSigno2());
			dto.setMondeDesc(modelo.getMoneda().getDescripcion());
		}
		dto.setImporte(Utilidad.formatCurrency(modelo.getImporte(), true, true, 2));

		if (!Validaciones.isObjectNull(modelo.getSistemaOrigen())) {
			dto.setSistemaOrigen(modelo.getSistemaOrigen().getDescripcion());
		
		}
		if (!Validaciones.isObjectNull(modelo.getFechaDeposito())) {
			dto.setFechaDeposito(Utilidad.formatDatePicker(modelo
					.getFechaDeposito()));
			
		}
		if (!Validaciones.isObjectNull(modelo.getFechaEmision())) {
			dto.setFechaEmision(Utilidad.formatDatePicker(modelo
					.getFechaEmision()));
			
		}

		

		if (!Validaciones.isObjectNull(modelo.getBancoOrigen())) {
			dto.setIdBancoOrigen(modelo.getBancoOrigen().getIdBanco());
			dto.setBancoOrigenDescripcion(modelo.getBancoOrigen()
					.getDescripcion());

		}
	
		
	
		if (!Validaciones.isObjectNull(modelo.getNumeroCheque())) {
			dto.setNumeroCheque(modelo.getNumeroCheque().toString());
		}
		
		if (!Validaciones.isObjectNull(modelo.getAcuerdo())) {
			dto.setIdAcuerdo(modelo.getAcuerdo().getIdAcuerdo().toString());
		}
		
		// Only one client is shown: the first one the Set's iterator returns. For an unordered
		// Set, which client that is is not fixed when there are several.
		if (Validaciones.isCollectionNotEmpty(modelo.getChequeRechazado().getClientes())) {
			Set<ShvLgjChequeRechazadoDetalleCliente> listaClientes = modelo.getChequeRechazado().getClientes();
			
			ShvLgjChequeRechazadoDetalleCliente cliente = (listaClientes.iterator().next());
			// The id is converted with toString only when present, but the business name is copied
			// either way.
			if (!Validaciones.isObjectNull(cliente.getIdClienteLegado())){
				dto.setIdCliente(cliente.getIdClienteLegado().toString());
			}
			dto.setDescripcionCliente(cliente.getRazonSocial());
		}
		
		if (!Validaciones.isObjectNull(modelo.getBancoDeposito())) {
			dto.setBancoDeposito(modelo.getBancoDeposito().getIdBanco());
			dto.setBancoDepositoDescripcion(modelo.getBancoDeposito()
					.getDescripcion());

		}
		
		if (!Validaciones.isObjectNull(modelo.getCuentaDeposito())) {
			dto.setCuentaDeposito(modelo.getCuentaDeposito().getIdBancoCuenta().toString());
			dto.setNumeroCuentaDeposito(modelo.getCuentaDeposito().getCuentaBancaria().toString());
		
		}
		if (!Validaciones.isObjectNull(modelo.getTipoCheque())) {
			dto.setTipoCheque(Integer.toString( modelo.getTipoCheque().getIdTipoCheque()));
			dto.setTipoChequeDescripcion(modelo.getTipoCheque().getDescripcion());

		

		}
		
		

		// The workflow is required; its state supplies both the enum and the displayed
		// description.
		dto.setEstado(modelo.getWorkflow().getEstado());
		dto.setEstadoDescripcion(modelo.getWorkflow().getEstado().descripcion());

		// The service returns a map read under the keys "current" and "historicos". Each value is
		// copied only when not blank, otherwise the DTO field stays unset.
		Map<String, String> mapObservaciones = observacionesWorkflowServicio
				.listarObservacionesHistoricasYActuales(modelo.getWorkflow().getIdWorkflow(), true);
		if (!Validaciones.isNullEmptyOrDash(mapObservaciones.get("current")))
			dto.setObservaciones(mapObservaciones.get("current"));
		if (!Validaciones.isNullEmptyOrDash(mapObservaciones.get("historicos")))
			dto.setObservacionesAnteriores(mapObservaciones.get("historicos"));

		dto.setIdWorkflow(modelo.getWorkflow().getIdWorkflow());
		// One more service call per mapped record, keyed by the case id set above.
		dto.setListaComprobantes(legajoChequeRechazadoServicio.listarComprobantes(modelo.getIdLegajoChequeRechazado()));

		return dto;
	}

	/**
	 * Maps only the id, co-owner and location onto the simplified entity. The observation goes
	 * straight to the workflow history services instead of onto the entity, so calling this has
	 * persistent side effects even if the returned model is discarded.
	 */
	public Modelo mapSimplificado(DTO dto, Modelo vo) throws NegocioExcepcion {
		ShvLgjLegajoChequeRechazadoSimplificado modelo = (ShvLgjLegajoChequeRechazadoSimplificado) (vo != null ? vo
				: new ShvLgjLegajoChequeRechazadoSimplificado());
		try {
			LegajoChequeRechazadoDto legajoDto = (LegajoChequeRechazadoDto) dto;
			
			modelo.setIdLegajoChequeRechazado(legajoDto.getIdLegajoChequeRechazado());


			// The co-owner is set only when an id is given and LDAP resolves it; otherwise any
			// existing co-owner on vo is kept.
			if (!Validaciones.isNullEmptyOrDash(legajoDto.getIdCopropietario())) {
				UsuarioLdapDto copropietario = ldapServicio.buscarUsuarioPorUidEnMemoria(legajoDto.getIdCopropietario()); 
				if (!Validaciones.isObjectNull(copropietario)) {
					modelo.setIdCopropietario(legajoDto.getIdCopropietario());
					modelo.setCopropietario(copropietario.getNombreCompleto());
				}
			}
								
			if (!Validaciones.isNullEmptyOrDash(legajoDto.getUbicacion())) {
				modelo.setUbicacion(UbicacionChequeEnum.getEnumByIndice(Integer
						.valueOf(legajoDto.getUbicacion())));
			}

			// The current observations are ordered by date; the branch below edits only the
			// element at index 0.
			List<ShvWfHistorialObservacion> obs  = observacionesWorkflowServicio.listarObservacionesActualesByIdWorkflowOrdenadoPorFecha(legajoDto.getIdWorkflow());
						
			// Since && binds tighter than ||, this reads (description present and state null or
			// not LGJ_ABIERTO) or no current observation exists. Example: state LGJ_ABIERTO with
			// one current observation takes the else branch. Any state with an empty list takes
			// this one and inserts a new history entry when text is given.
			if(! Validaciones.isNullEmptyOrDash(legajoDto.getEstadoDescripcion()) && 
				(Validaciones.isObjectNull(legajoDto.getEstado()) || ! Estado.LGJ_ABIERTO.equals(legajoDto.getEstado())) || obs.isEmpty()) {
				ShvWfWorkflow shvWfWorkflow = workflowService.buscarWorkflow(legajoDto.getIdWorkflow());
				if(! Validaciones.isNullEmptyOrDash(legajoDto.getObservaciones())){
					observacionesWorkflowServicio.insertarHistorialObservacion(shvWfWorkflow.getWorkflowEstado(),
							legajoDto.getObservaciones());
				}
			} else {
				// With an open case and an existing current observation, text replaces that
				// observation, while blank text deletes the current observation for the workflow
				// state.
				if(! Validaciones.isNullEmptyOrDash(legajoDto.getObservaciones())) {
					obs.get(0).setObservacion(legajoDto.getObservaciones());
					observacionesWorkflowServicio.modificarObservacionCorrienteBy(obs.get(0));
				} else {
					ShvWfWorkflow shvWfWorkflow = workflowService.buscarWorkflow(legajoDto.getIdWorkflow());
					observacionesWorkflowServicio.borrarObservacionCorrienteBy(shvWfWorkflow.getWorkflowEstado());
				}
			}
				
			return modelo;

		} catch (Exception e) {
			// Lookup, parse and persistence failures alike surface as NegocioExcepcion.
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

}
