/*
 * Queries the remote cheque service with the filters in an EntradaIceConsultaChequesWS and turns
 * the reply into a SalidaIceConsultaChequesWS. consultarChequesIce copies the credentials from
 * setIceUser and setIcePassword, plus every non-null filter, into a ConsultaChequesEntrada, calls
 * the injected port, and maps each returned Cheque into an IceCheques. While mapping it uses
 * mapearImporte to turn cent amounts into decimals and mapearFecha to parse date strings. The
 * setters must run before the first query, or the user and password fields stay null. A null
 * reply, SOAP faults, transport failures and unparsable dates are all turned into
 * WebServiceExcepcion or WebServiceFormatoMensajeExcepcion, each prefixed with MENSAJE.
 */
package ar.com.zalvafen.shiva.base.ws.cliente;

import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.WebServiceExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.WebServiceFormatoMensajeExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaIceConsultaChequesWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaIceConsultaChequesWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.ResultadoProcesamiento;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.ice.ClienteCheque;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.ice.IceCheques;
import ar.com.zalvafen.shiva.presentacion.wsdl.ice.consultaCheques.Cheque;
import ar.com.zalvafen.shiva.presentacion.wsdl.ice.consultaCheques.Cliente;
import ar.com.zalvafen.shiva.presentacion.wsdl.ice.consultaCheques.ConsultaChequesEntrada;
import ar.com.zalvafen.shiva.presentacion.wsdl.ice.consultaCheques.ConsultaChequesPortType;
import ar.com.zalvafen.shiva.presentacion.wsdl.ice.consultaCheques.ConsultaChequesSalida;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.remoting.RemoteAccessException;
import org.springframework.remoting.jaxws.JaxWsSoapFaultException;

/**
 * Cliente encargado de invocar al WebService de ICE.
 * 
 *
 */
public class IceConsultaChequesWS {

	/**
	 * Port injected by Spring; its consultaCheques call is the only remote call in this class.
	 */
	@Autowired
	ConsultaChequesPortType consultaChequesPortType;
	
	/** Usuario por ser privado, se inyecta por setter */
	private String iceUser;
	
	/** Contraseña por ser privado, se inyecta por setter */
	private String icePassword;
	
	/** Contiene el mensaje a mostrar cuando se produce un error con el servicio */
	private final String MENSAJE = "WS IceConsultaCheque";
	
	
	/**
	 * Método encargado de consultar al WebService de ICE utilizando los parametros de entrada.
	 * 
	 * @param entrada
	 * @return
	 * @throws NegocioExcepcion
	 */
	public SalidaIceConsultaChequesWS consultarChequesIce(EntradaIceConsultaChequesWS entrada) throws NegocioExcepcion{
		
		// Only three exception types are caught and wrapped here; any other runtime exception from
		// the mapping leaves the method unwrapped.
		try{
			ConsultaChequesEntrada consulta = new ConsultaChequesEntrada();
			ConsultaChequesSalida respuesta = new ConsultaChequesSalida();
			
			// These values come from the setters below, so they are null until configuration has
			// called them.
			consulta.setUsuario(this.iceUser);
			consulta.setPassword(this.icePassword);
			
			//VALIDO CAMPOS Y SI NO SON NULOS CARGO DATOS DE ENTRADA
			if(!Validaciones.isObjectNull(entrada.getTipoInvocacion())) {
				// Enum-typed filters are sent as their codes, and only when present, so an absent
				// filter leaves the request field unset.
				consulta.setTipoDeInvocacion(entrada.getTipoInvocacion().getCodigo());
			}
			if(!Validaciones.isObjectNull(entrada.getCodigoEmpresaReceptora())) {
				consulta.setCodigoEmpresaReceptora(entrada.getCodigoEmpresaReceptora().getCodigo());
			}
			// Bancos and clientes are copied without a null check, so the input must supply
			// non-null lists; each client id is sent as its decimal string.
			consulta.getBancos().addAll(entrada.getBancos());
			for(Long cliente : entrada.getClientes()) {
				consulta.getClientes().add(cliente.toString());
				
			} 
			if(!Validaciones.isObjectNull(entrada.getImporteDesde())) {
				// Whatever formatCurrency returns has every '.' and ',' removed, leaving only
				// digits; for example "1.234,56" would become "123456", matching the cents that
				// mapearImporte divides back.
				consulta.setImporteDesde(Utilidad.formatCurrency(entrada.getImporteDesde(), false, false).replace(".", "").replace(",", ""));
			}
			if(!Validaciones.isObjectNull(entrada.getImporteHasta())) {
				consulta.setImporteHasta(Utilidad.formatCurrency(entrada.getImporteHasta(), false, false).replace(".", "").replace(",", ""));
			}
			if(!Validaciones.isObjectNull(entrada.getNroCheque())) {
				consulta.setNumeroDeCheque(entrada.getNroCheque().toString());
			}
			if(!Validaciones.isObjectNull(entrada.getCodigoBancoCobro())) {
				consulta.setCodigoBancoCobro(entrada.getCodigoBancoCobro());
			}
			if(!Validaciones.isObjectNull(entrada.getFechaCobroDesde())) {
				consulta.setFechaCobroDesde(Utilidad.formatDateDDMMAAAA(entrada.getFechaCobroDesde()));
			}
			if(!Validaciones.isObjectNull(entrada.getFechaCobroHasta())) {
				consulta.setFechaCobroHasta(Utilidad.formatDateDDMMAAAA(entrada.getFechaCobroHasta()));
			}
			if(!Validaciones.isObjectNull(entrada.getCantidadDeRegistrosARetornar())) {
				// Count and last-processed values are sent as plain strings, only when given.
				consulta.setCantidadARetornar(entrada.getCantidadDeRegistrosARetornar().toString());
			}
			if(!Validaciones.isObjectNull(entrada.getUltimoRegistroProcesado())) {
				consulta.setUltimoRegistroProcesado(entrada.getUltimoRegistroProcesado().toString());
			}
			
			//SE INVOCA AL WEBSERVICE
			respuesta = consultaChequesPortType.consultaCheques(consulta);
			
			//VALIDAR RESPUESTA
			if(!Validaciones.isObjectNull(respuesta)){				
				// Output is built only for a non-null reply; a null reply falls through to the
				// exception below.
				SalidaIceConsultaChequesWS salida = new SalidaIceConsultaChequesWS();
				salida.setResultadoProcesamiento(new ResultadoProcesamiento());
				salida.setListaCheques(new ArrayList<IceCheques>());
				
				//MAPEO RESULTADO PROCESAMIENTO
				salida.getResultadoProcesamiento().setResultadoImputacion(respuesta.getResultadoInvocacion());
				salida.getResultadoProcesamiento().setCodigoError(respuesta.getCodigoRetorno());
				salida.getResultadoProcesamiento().setDescripcionError(respuesta.getDescripcionRetorno());
				
				// With an empty cheque list both counters are forced to zero, and the reply's own
				// counters are not read.
				if(!respuesta.getCheques().isEmpty()) {					
					//SE ARMA LA LISTA DE CHEQUES
					for (Cheque rtaCheque : respuesta.getCheques()) {
						IceCheques cheque = new IceCheques();
						cheque.setBancoEmisorCheque(rtaCheque.getBancoEmisorCheque());
						
						//SE ARMA LA LISTA DE CLIENTES
						List<ClienteCheque> clientes = new ArrayList<ClienteCheque>();
						// Only the first element is checked for null; an empty list, or one whose
						// first entry is null, yields an empty, non-null clientes list.
						if(!rtaCheque.getClientes().isEmpty()) {
							if(!Validaciones.isObjectNull(rtaCheque.getClientes().get(0))) {
								for (Cliente cliente : rtaCheque.getClientes()) {
									ClienteCheque clienteCheque = new ClienteCheque();
									clienteCheque.setIdClienteLegado(cliente.getIdClienteLegado());
									clienteCheque.setRazonSocial(cliente.getRazonSocial());
									clientes.add(clienteCheque);
								}
							}
						}
						cheque.setClientes(clientes);
						//SE FINALIZA EL MAPEO DE CLIENTES
						
						cheque.setCobroRevertido(rtaCheque.isCobroRevertido());
						cheque.setCodigoBancoDeCobro(rtaCheque.getCodigoBancoDeCobro());
						cheque.setCodigoDeTarea(rtaCheque.getCodigoDeTarea());
						cheque.setCodigoEmpresaReceptora(rtaCheque.getCodigoEmpresaReceptora());
						cheque.setCodigoEntidadGestora(rtaCheque.getCodigoEntidadGestora());
						cheque.setCodigoOperacion(rtaCheque.getCodigoDeOperacion());
						cheque.setCodigoPostalSucursal(rtaCheque.getCodigoPostalSucursal());
						cheque.setComision(rtaCheque.getComision());
						cheque.setCpClienteCodigoBarras(rtaCheque.getCpClienteCodigoBarras());
						cheque.setDescripcionBanco(rtaCheque.getDescripcionBanco());
						
						//FECHAS Y IMPORTES SON DE ICE EN STRING Y CENTAVOS (PUEDEN VENIR VACIOS) PERO LOS CAMPOS DE SALIDA SON DATE Y BIGDECIMAL
						cheque.setFechaDeAcreditacion(mapearFecha(rtaCheque.getFechaDeAcreditacion()));
						cheque.setFechaDeCobro(mapearFecha(rtaCheque.getFechaDeCobro()));
						cheque.setFechaDeVctoOriginal(mapearFecha(rtaCheque.getFechaDeVctoOriginal()));
						cheque.setFechaPeticionReversion(mapearFecha(rtaCheque.getFechaPeticionReversion()));
						
						cheque.setFormaDePagoDelCliente(rtaCheque.getFormaDePagoDelCliente());
						cheque.setIdCheque(rtaCheque.getIdCheque());
						cheque.setIdentificadorDePago(rtaCheque.getIdentificadorDePago());
						// Amounts arrive in cents and are divided by 100; null or zero gives
						// BigDecimal.ZERO.
						cheque.setImporteAbsoluto(mapearImporte(rtaCheque.getImporteAbsoluto()));
						cheque.setImporteBono(mapearImporte(rtaCheque.getImporteBono()));
						
						cheque.setImporteCheque(mapearImporte(rtaCheque.getImporteCheque()));
						cheque.setImporteCobradoOReversar(mapearImporte(rtaCheque.getImporteCobradoOReversar()));
						cheque.setImporteComprobante(mapearImporte(rtaCheque.getImporteComprobante()));
						cheque.setImporteEfectivo(mapearImporte(rtaCheque.getImporteEfectivo()));
						cheque.setImporteOriginal(mapearImporte(rtaCheque.getImporteOriginal()));					
						cheque.setImporteOtrasMonedas(mapearImporte(rtaCheque.getImporteOtrasMonedas()));
						
						cheque.setMarcaDeAjuste(rtaCheque.getMarcaDeAjuste());
						cheque.setMarcaDePago(rtaCheque.getMarcaDePago());
						cheque.setMoneda(MonedaEnum.getEnumByName(rtaCheque.getMoneda()));
						cheque.setNombreBancoDeCobro(rtaCheque.getNombreBancoDeCobro());
						cheque.setNombreEntidadGestora(rtaCheque.getNombreEntidadGestora());
						cheque.setNumeroCheque(rtaCheque.getNumeroCheque());
						// Null, empty or dash values are not copied, so the field keeps whatever
						// default IceCheques has.
						if(!Validaciones.isNullEmptyOrDash(rtaCheque.getNumeroChequeCompleto())) {
							cheque.setNumeroChequeCompleto(rtaCheque.getNumeroChequeCompleto());
						}
						cheque.setNumeroConvenio(rtaCheque.getNumeroConvenio());
						cheque.setNumeroCuota(rtaCheque.getNumeroCuota());
						cheque.setNumeroDeAgencia(rtaCheque.getNumeroDeAgencia());
						cheque.setNumeroDeComprobante(rtaCheque.getNumeroDeComprobante());
						cheque.setNumeroDeSucursalCompleto(rtaCheque.getNumeroDeSucursalCompleto());
						cheque.setNumeroDeTarjeta(rtaCheque.getNumeroDeTarjeta());
						cheque.setNumeroLegal(rtaCheque.getNumeroLegal());
						cheque.setNumeroReferenciaMic(rtaCheque.getNumeroReferenciaMic());
						
						cheque.setProvinciaDelCodBarras(rtaCheque.getProvinciaDelCodBarras());
						cheque.setRecibo(rtaCheque.getRecibo());
						cheque.setReferenciaDelComprobante(rtaCheque.getReferenciaDelComprobante());
						cheque.setSucursalBanco(rtaCheque.getSucursalBanco());
						cheque.setTipoBono(rtaCheque.getTipoBono());
						cheque.setTipoClienteCodigoBarras(rtaCheque.getTipoClienteCodigoBarras());
						cheque.setTipoComprobante(rtaCheque.getTipoComprobante());
						cheque.setTipoDeCambio(rtaCheque.getTipoDeCambio());
						cheque.setTipoDeFacturacion(rtaCheque.getTipoDeFacturacion());
						cheque.setTipoDeLectura(rtaCheque.getTipoDeLectura());
						cheque.setTipoDeOperacion(rtaCheque.getTipoDeOperacion());
						cheque.setTipoDocumentoRelacionado(rtaCheque.getTipoDocumentoRelacionado());
						cheque.setTipoDocumentoRelacionadoTotfa(rtaCheque.getTipoDocumentoRelacionadoTotfa());
						cheque.setTipoOtrasMonedas(rtaCheque.getTipoOtrasMonedas());
						salida.getListaCheques().add(cheque);
					}
					//SE INFORMA CANTIDAD DE REGISTROS DEVUELTOS
					salida.setCantidadRegistrosDevueltos(new Long(respuesta.getCantidadRegistrosDevueltos().intValue()));
					salida.setCantidadDeRegistrosTotales(new Long(respuesta.getCantidadDeRegistrosTotales().intValue()));
				}else {
					salida.setCantidadRegistrosDevueltos(new Long(0));
					salida.setCantidadDeRegistrosTotales(new Long(0));
				}
				//SE RETORNA LA SALIDA COMPLETA
				return salida;
			}else {
				// Raised inside the try, but WebServiceExcepcion is not one of the caught types,
				// so it reaches the caller as is.
				throw new WebServiceExcepcion(MENSAJE + ": Se ha producido un error en el webservice");
			}
			
		}catch (JaxWsSoapFaultException e) {
			// In Spring, JaxWsSoapFaultException is a subclass of RemoteAccessException, so this
			// catch must stay first to tell message-format faults apart from connection failures.
			throw new WebServiceFormatoMensajeExcepcion(MENSAJE + " - Error de formato: " + e);
		}catch (RemoteAccessException e) {
			throw new WebServiceExcepcion(MENSAJE + ": Falla de conexion: " + e);
		}catch (ParseException e) {
			// Only mapearFecha can throw ParseException here.
			throw new WebServiceExcepcion(MENSAJE + ": Falla en parseo de fechas: " + e);
		}		
	}
	
	
	/**
	 * Permite obtener datos del properties.
	 * @param icePassword
	 */
	public void setIcePassword(String icePassword) {
		this.icePassword = icePassword;
	}
	
	
	/**
	 * Permite obtener datos del properties.
	 * @param iceUser
	 */
	public void setIceUser(String iceUser) {
		this.iceUser = iceUser;
	}
	
	/**
	 * Mapea el importe en centavos y lo deja en un BigDecimal con decimales.
	 * @param importeEnCentavos
	 * @return
	 */
	private BigDecimal mapearImporte(Long importeEnCentavos) {
		// For example 12345 cents gives 123.45, 500 gives 5 (the scale stays 0 because the
		// quotient is exact), and -250 gives -2.5. Dividing by 100 always ends, so divide without
		// a scale never throws.
		BigDecimal importe = BigDecimal.ZERO;
		if(!Validaciones.isObjectNull(importeEnCentavos) && importeEnCentavos != 0) {
			importe = new BigDecimal(importeEnCentavos).divide(new BigDecimal("100"));
		}		
		return importe;
	}
	
	/**
	 * Mapea un String en formato fecha a un objeto java Date
	 * @param strFecha
	 * @return
	 * @throws ParseException
	 */
	private Date mapearFecha (String strFecha) throws ParseException {
		// Null input returns null without parsing; any other string, including an empty one, goes
		// to deserializeAndFormatDate.
		Date fecha = null;
		if(!Validaciones.isObjectNull(strFecha)) {
			fecha = Utilidad.deserializeAndFormatDate(strFecha);
		}
		return fecha;
	}
}
