/*
 * Maps rejected cheques between the ShvLgjChequeRechazado model, a search-result bean and a single
 * DTO, ConsultaSoporteResultadoBusquedaChequeRechazadoDto. The source system decides which fields
 * move. SHIVA records carry only an internal value id. ICE records carry the cheque data itself:
 * number, bank, currency, amounts, deposit date and collecting bank. When building the model,
 * customers are enriched with CUITs from the customer service, and the bank is resolved through
 * the bank DAO. Collaborators are injected by Spring. LDAP and the commercial-team service resolve
 * user names when a bean is mapped. Each call works on its own DTO or model; the only shared state
 * is the injected services.
 */
package ar.com.zalvafen.shiva.negocio.mapeos;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoCreditoEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.ldap.ILdapServicio;
import ar.com.zalvafen.shiva.base.mapeadores.Mapeador;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.IClienteServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroOnlineServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ITeamComercialServicio;
import ar.com.zalvafen.shiva.negocio.servicios.bean.Bean;
import ar.com.zalvafen.shiva.negocio.servicios.bean.ClienteBean;
import ar.com.zalvafen.shiva.negocio.servicios.bean.ConsultaSoporteResultadoBusquedaChequeRechazado;
import ar.com.zalvafen.shiva.persistencia.dao.IAcuerdoDao;
import ar.com.zalvafen.shiva.persistencia.dao.IBancoDao;
import ar.com.zalvafen.shiva.persistencia.dao.IEmpresaDao;
import ar.com.zalvafen.shiva.persistencia.dao.IMotivoLegajoDao;
import ar.com.zalvafen.shiva.persistencia.dao.ISegmentoDao;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvLgjChequeRechazado;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvLgjChequeRechazadoDetalleCliente;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ClienteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ConsultaSoporteResultadoBusquedaChequeRechazadoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;

import java.text.ParseException;
import java.util.HashSet;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;

public class ChequeRechazadoMapeador extends Mapeador {
	
	@Autowired
	ICobroOnlineServicio cobroOnlineServicio;
	
	@Autowired
	private IEmpresaDao empresaDao;
		
	@Autowired
	private ISegmentoDao segmentoDao;
	
	@Autowired
	private IMotivoLegajoDao motivoLegajoDao;
	
	/**
	 * Resolves the ICE origin bank code to a bank entity when a DTO is mapped to a model.
	 */
	@Autowired
	private IBancoDao bancoDao;
	
	@Autowired
	private IAcuerdoDao acuerdoDao;
	
	/**
	 * Given the mapped customers, returns the commercial-team analist as an LDAP user, or null.
	 */
	@Autowired
	private ITeamComercialServicio teamComercialServicio;
		
	/**
	 * In-memory LDAP lookup that turns the analist and co-owner ids of a bean into full names.
	 */
	@Autowired
	private ILdapServicio ldapServicio;
	
	/**
	 * Looks up a customer by legacy id to get its CUIT while a model is being built.
	 */
	@Autowired
	private IClienteServicio clienteServicio;
	
	/**
	 * The model must have a source system, because its description is read before any null check.
	 */
	@Override
	public DTO map(Modelo mo) throws NegocioExcepcion {
		
		ShvLgjChequeRechazado modelo = (ShvLgjChequeRechazado) mo;
		
		ConsultaSoporteResultadoBusquedaChequeRechazadoDto dto = new ConsultaSoporteResultadoBusquedaChequeRechazadoDto(); 
		
		// The DTO stores the source system as its description string. The ICE check below converts
		// that string back to the enum.
		dto.setSistemaOrigen((modelo.getSistemaOrigen().getDescripcion()));

		//CASO SHIVA
		if (SistemaEnum.SHIVA.equals(modelo.getSistemaOrigen())) {
			// For SHIVA, the internal value id is the only source-specific field shown.
			dto.setIdInternoValor(modelo.getIdValor().toString());
		}
		
		//CASO ICE
		if (SistemaEnum.ICE.equals(SistemaEnum.getEnumByDescripcion(dto.getSistemaOrigen()))) {
			// For ICE, every field is copied only when present. Absent ones keep the DTO defaults.
			if (!Validaciones.isObjectNull(modelo.getNumeroCheque())) {
				dto.setNroCheque(modelo.getNumeroCheque());
			}
			
			if (!Validaciones.isObjectNull(modelo.getBancoOrigen())) {
				dto.setCodBancoOrigen(modelo.getBancoOrigen().getIdBanco().toString());
				dto.setDescripcionBancoOrigen(modelo.getBancoOrigen().getDescripcion());
			}
			
			if (!Validaciones.isObjectNull(modelo.getMoneda())) {
				dto.setMoneda(modelo.getMoneda().name());
			}
			
			if (!Validaciones.isObjectNull(modelo.getImporte())) {
				dto.setImporte(Utilidad.formatCurrency(modelo.getImporte(), true, true, 2));
			}
			
			if (!Validaciones.isObjectNull(modelo.getImporteCheque())) {
				dto.setImporteCheque(Utilidad.formatCurrency(modelo.getImporteCheque(), true, true, 2));
			}
			
			if (!Validaciones.isObjectNull(modelo.getFechaDeposito())) {
				dto.setFechaDeposito(Utilidad.formatDatePicker(modelo.getFechaDeposito()));
			}
			
			if (!Validaciones.isObjectNull(modelo.getCodigoBancoDeCobro())) {
				dto.setCodBancoDeCobro(modelo.getCodigoBancoDeCobro());
			}
		}
		
		
		// Customers are copied for every source system. Each one becomes a ClienteDto with its
		// legacy id as text, and the business name is always copied.
		if (Validaciones.isCollectionNotEmpty(modelo.getClientes())) {
			for (ShvLgjChequeRechazadoDetalleCliente clienteSiebel : modelo.getClientes()) {
				
					ClienteDto clienteSiebelDto = new ClienteDto();

					// The legacy id is optional here, and the business name is copied either way.
					if (!Validaciones.isObjectNull(clienteSiebel.getIdClienteLegado())) {
						clienteSiebelDto.setIdClienteLegado(clienteSiebel.getIdClienteLegado().toString());
					}
		
					clienteSiebelDto.setRazonSocial(clienteSiebel.getRazonSocial());
				
					dto.getClientes().add(clienteSiebelDto);
				}
				
			}
		return dto;
	}
	
	/**
	 * Mappear Bean --> DTO
	 * @return dto
	 * @throws NegocioExcepcion 
	 */
	public DTO map(Bean javaBean) throws NegocioExcepcion {

		// Any exception in this method is logged through Traza and rethrown as NegocioExcepcion.
		try {

			ConsultaSoporteResultadoBusquedaChequeRechazadoDto dto = new ConsultaSoporteResultadoBusquedaChequeRechazadoDto();
			ConsultaSoporteResultadoBusquedaChequeRechazado bean = (ConsultaSoporteResultadoBusquedaChequeRechazado) javaBean;

			// Unlike the model mapping, this reads the bean's own values directly, including its
			// formatted bank description, agreement, deposit account, status, company and segment.
			dto.setSistemaOrigen(bean.getSistemaOrigen().getDescripcion());

			// An unknown cheque-type id gives null for both the type description and the type id,
			// instead of an error.
			TipoCreditoEnum tipoCreditoEnum = TipoCreditoEnum.getEnumByIdTipoValor(bean.getIdTipoCheque());
			dto.setTipoCheque((tipoCreditoEnum != null) ? tipoCreditoEnum.getDescripcion() : null);
			dto.setIdTipoCheque((tipoCreditoEnum != null) ? tipoCreditoEnum.getIdTipoValor() : null);

			dto.setCodBancoOrigen(bean.getCodBancoOrigen());

			dto.setDescripcionBancoOrigen(bean.getDescripcionBancoOrigen());

			dto.setNroCheque(bean.getNroCheque());

			if (!Validaciones.isObjectNull(bean.getFechaDeposito())) {
				dto.setFechaDeposito(Utilidad.formatDatePicker(bean.getFechaDeposito()));
			}

			if (!Validaciones.isObjectNull(bean.getFechaRecepcion())) {
				dto.setFechaRecepcion(Utilidad.formatDatePicker(bean.getFechaRecepcion()));
			}

			if (!Validaciones.isObjectNull(bean.getFechaVenc())) {
				dto.setFechaVenc(Utilidad.formatDatePicker(bean.getFechaVenc()));
			}

			dto.setMoneda(bean.getMoneda().name());

			dto.setImporteCheque(Utilidad.formatCurrency(bean.getImporteCheque(), true, true, 2));

			dto.setImporte(Utilidad.formatCurrency(bean.getImporte(), true, true, 2));

			dto.setAcuerdo(bean.getAcuerdo());

			dto.setBancoDeposito(bean.getBancoDeposito());

			dto.setCuentaDeposito(bean.getCuentaDeposito());

			dto.setEstado(bean.getEstado());

			// EMPRESA
			dto.setEmpresa(bean.getEmpresa());
			// SEGMENTO
			dto.setSegmento(bean.getSegmento());
			
			//BUSCO EN LDAP AL ANALISTA
			if (!Validaciones.isNullEmptyOrDash(bean.getAnalista())) {
				// The analist is looked up only when the id is not null, empty or a dash. An id
				// that LDAP doesn't know leaves the name unset.
				UsuarioLdapDto usuario = ldapServicio.buscarUsuarioPorUidEnMemoria(bean.getAnalista());
				if (!Validaciones.isObjectNull(usuario)) {
					dto.setAnalista(usuario.getNombreCompleto());
				}
			}
			//BUSCO EN LDAP AL COPROPIETARIO
			if (!Validaciones.isNullEmptyOrDash(bean.getCopropietario())) {
				UsuarioLdapDto usuario = ldapServicio.buscarUsuarioPorUidEnMemoria(bean.getCopropietario());
				if (!Validaciones.isObjectNull(usuario)) {
					dto.setCopropietario(usuario.getNombreCompleto());
				}
			}
			
			// Only one internal id is filled: SHIVA gets the value id and every other source gets
			// the ICE id. String.valueOf turns a null id into the text "null".
			if(SistemaEnum.SHIVA.equals(bean.getSistemaOrigen())) {
				dto.setIdInternoValor(String.valueOf(bean.getIdInternoValor()));
			}else {
				dto.setIdInternoIce(String.valueOf(bean.getIdInternoIce()));
			}
			
			// Formatted the same way as the cheque amount and the amount above.
			dto.setMontoARevertir(Utilidad.formatCurrency(bean.getMontoARevertir(),true,true,2));
			
			dto.setCodBancoDeCobro(bean.getCodBancoDeCobro());
			
			//Clientes
			if (Validaciones.isCollectionNotEmpty(bean.getClienteCheques())) {
				// Customers are collected into the DTO first, because the commercial-team lookup
				// below works from that list.
				for (ClienteBean clienteSiebel : bean.getClienteCheques()) {

					ClienteDto clienteSiebelDto = new ClienteDto();

					clienteSiebelDto.setIdClienteLegado(clienteSiebel.getIdClienteLegado().toString());

					clienteSiebelDto.setRazonSocial(clienteSiebel.getRazonSocial());

					dto.getClientes().add(clienteSiebelDto);
					
				}
				
				// The service receives a set built from every customer collected so far.
				Set<ClienteDto> setClientes = new HashSet<ClienteDto>(dto.getClientes());
				
				// If no analist is found, the commercial-team field stays unset.
				UsuarioLdapDto usuarioLdap= teamComercialServicio.obtenerAnalistaTeamComercial(setClientes);
							
				if(!Validaciones.isObjectNull(usuarioLdap)) {
					dto.setAnalistaTeamComercial(usuarioLdap.getNombreCompleto());
				}
				
				
			}
					
			return dto;

		} catch (Exception e) {

			// Logs the message and wraps the exception so callers only deal with NegocioExcepcion.
			Traza.error(ChequeRechazadoMapeador.class, e.getMessage());
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}
	

	/**
	 * DTO to model. It reuses the model passed in, or creates one, and adds customer details to
	 * the model's existing customer list.
	 */
	@Override
	public Modelo map(DTO dto, Modelo vo) throws NegocioExcepcion {

		ShvLgjChequeRechazado modelo = (vo != null) ? (ShvLgjChequeRechazado) vo : new ShvLgjChequeRechazado();

		try {

			ConsultaSoporteResultadoBusquedaChequeRechazadoDto chequeDto = (ConsultaSoporteResultadoBusquedaChequeRechazadoDto) dto;

			// The source system comes from the DTO's description text, so the description must
			// match one that SistemaEnum knows.
			modelo.setSistemaOrigen(SistemaEnum.getEnumByDescripcion(chequeDto.getSistemaOrigen()));

			if (SistemaEnum.SHIVA.equals(SistemaEnum.getEnumByDescripcion(chequeDto.getSistemaOrigen()))) {
				// For SHIVA the internal value id must be numeric text. Long.valueOf throws
				// NumberFormatException otherwise.
				modelo.setIdValor(Long.valueOf(chequeDto.getIdInternoValor()));
				
				// This loop writes CUITs into the DTO's own ClienteDto objects. The non-ICE loop
				// further down copies them into the model, so this enrichment must run first.
				for (ClienteDto cliente : chequeDto.getClientes()) {
					try {
						ClienteBean clienteBean = clienteServicio.consultarCliente(cliente.getIdClienteLegado());
						if (!Validaciones.isObjectNull(clienteBean)) {
							cliente.setCuit(clienteBean.getCuit());
						}
					} catch (NegocioExcepcion e) {
						// A customer-service failure is rewrapped as "Error en Siebel", and the
						// outer catch blocks don't intercept it.
						throw new NegocioExcepcion("Error en Siebel", e);
					}
				}
			}
			
			//Cliente y Cuit siebel

			if (SistemaEnum.ICE.equals(SistemaEnum.getEnumByDescripcion(chequeDto.getSistemaOrigen()))) {
				modelo.setNumeroCheque(chequeDto.getNroCheque());

				// Resolves the bank through the DAO. A persistence failure is logged and wrapped
				// in the first catch.
				modelo.setBancoOrigen(bancoDao.buscarBanco(chequeDto.getCodBancoOrigen()));

				modelo.setMoneda(MonedaEnum.getEnumByName(chequeDto.getMoneda()));

				// Converts the formatted amount text back to BigDecimal, reversing the formatting
				// done in map(Modelo).
				modelo.setImporte(Utilidad.stringToBigDecimal(chequeDto.getImporte()));

				modelo.setImporteCheque(Utilidad.stringToBigDecimal(chequeDto.getImporteCheque()));

				// A malformed date throws ParseException, which is logged and wrapped in the
				// second catch.
				modelo.setFechaDeposito(Utilidad.parseDatePickerString(chequeDto.getFechaDeposito()));
				
				// The ICE internal id must be numeric text, just as the SHIVA value id must be.
				modelo.setIdInternoIce(Long.valueOf(chequeDto.getIdInternoIce()));
				
				// A null, empty or dash value leaves the model's existing collecting-bank code
				// untouched.
				if (!Validaciones.isNullEmptyOrDash(chequeDto.getCodBancoDeCobro())) {
					modelo.setCodigoBancoDeCobro(chequeDto.getCodBancoDeCobro());
				}

				//Cliente, razon social y cuit del lado de siebel
				if (Validaciones.isCollectionNotEmpty(chequeDto.getClientes())) {
					// For ICE each customer becomes a detail row. The CUIT is fetched here from
					// the customer service and not taken from the DTO.
					for (ClienteDto clienteSiebelDto : chequeDto.getClientes()) {
						ShvLgjChequeRechazadoDetalleCliente detalleCliente = new ShvLgjChequeRechazadoDetalleCliente();
						
						// Without a legacy id, the row has no id and no CUIT lookup, but still
						// gets its business name and parent link.
						if (!Validaciones.isNullOrEmpty(clienteSiebelDto.getIdClienteLegado())) {
							detalleCliente.setIdClienteLegado(
									new Long(clienteSiebelDto.getIdClienteLegado()));
							ClienteBean clienteBean = clienteServicio.consultarCliente(clienteSiebelDto.getIdClienteLegado());
							if(!Validaciones.isObjectNull(clienteBean)) {
								detalleCliente.setCuit(clienteBean.getCuit());
							}
						} 
						detalleCliente.setRazonSocial(clienteSiebelDto.getRazonSocial());

						// Links the child row back to its parent cheque, and then adds it to the
						// parent's list.
						detalleCliente.setChequeRechazado(modelo);

						modelo.getClientes().add(detalleCliente);
					}
				}
				
			}
			
			// Applies to every source except ICE, because ICE rows were already added above. For
			// SHIVA it picks up the CUITs written into the DTO earlier.
			if (Validaciones.isCollectionNotEmpty(chequeDto.getClientes()) && !SistemaEnum.ICE.equals(SistemaEnum.getEnumByDescripcion(chequeDto.getSistemaOrigen()))) {
				for (ClienteDto clienteSiebelDto : chequeDto.getClientes()) {
					ShvLgjChequeRechazadoDetalleCliente detalleCliente = new ShvLgjChequeRechazadoDetalleCliente();
					
					if (!Validaciones.isNullOrEmpty(clienteSiebelDto.getIdClienteLegado())) {
						detalleCliente.setIdClienteLegado(
								new Long(clienteSiebelDto.getIdClienteLegado()));
					} 
					detalleCliente.setRazonSocial(clienteSiebelDto.getRazonSocial());

					// The CUIT is taken from the DTO. That DTO value was set by the earlier SHIVA
					// loop, or was already there.
					detalleCliente.setCuit(clienteSiebelDto.getCuit());
					
					detalleCliente.setChequeRechazado(modelo);

					modelo.getClientes().add(detalleCliente);
				}
			}
			
		}catch (PersistenciaExcepcion e) {
			
			// Only PersistenciaExcepcion and ParseException are logged and wrapped here. Other
			// runtime exceptions pass through as they are.
			Traza.error(ChequeRechazadoMapeador.class, e.getMessage());
			throw new NegocioExcepcion(e.getMessage(), e);
		} catch (ParseException e) {

			Traza.error(ChequeRechazadoMapeador.class, e.getMessage());
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		// Returns the same instance that was passed in when one was given.
		return modelo;
	}

}
