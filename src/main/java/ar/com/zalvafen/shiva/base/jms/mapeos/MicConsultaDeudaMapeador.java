/*
 * Translates a debt query for MIC to and from fixed-width text messages carried over JMS; field
 * widths and order come from the inherited getDefaultFormatoMensajeJMS() format. serializar
 * flattens a MicConsultaDeudaEntrada (client list, invoice filters, agreement filters and paging
 * keys) into named CampoAEnviarJMS values, hands them with a header to JmsUtilidad.generarMensaje,
 * and checks the result's length. For replies, verificarLongitudMsjRecibida and verificarServicio
 * test a raw reply's total length and header. deserializar then cuts the body into consecutive
 * slices that fill a MicConsultaDeudaSalida with paging counters, a result status and a list of
 * MicDebito records. Both directions share the property "mq.mic.consulta.deuda.servicio", sent as
 * the outgoing header and expected as the incoming one, and parsing relies on the format listing
 * fields in the exact order and widths of the reply, because one running offset is advanced field
 * by field.
 */
package ar.com.zalvafen.shiva.base.jms.mapeos;

import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.dto.JMS;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoConceptoTercerosEnum;
import ar.com.zalvafen.shiva.base.enumeradores.OkNokEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoClaseComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.jms.datos.entrada.MicConsultaDeudaEntrada;
import ar.com.zalvafen.shiva.base.jms.datos.salida.MicConsultaDeudaSalida;
import ar.com.zalvafen.shiva.base.jms.datos.salida.agrupador.MicDebito;
import ar.com.zalvafen.shiva.base.jms.util.JmsUtilidad;
import ar.com.zalvafen.shiva.base.jms.util.definicion.Campo;
import ar.com.zalvafen.shiva.base.jms.util.definicion.CampoAEnviarJMS;
import ar.com.zalvafen.shiva.base.jms.util.definicion.TipoDatoEnum;
import ar.com.zalvafen.shiva.base.mapeadores.MapeadorJMS;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.time.DateUtils;

/**
 * Clase representativa al requerimiento del mapeador para 
 * las transacciones de consulta de deuda con MIC.
 */

public class MicConsultaDeudaMapeador extends MapeadorJMS {
	
	/**
	 * Serializa un JMS
	 * @param objeto
	 * @param esSerializableSync
	 * @return
	 * @throws NegocioExcepcion
	 */
	@Override
	public String serializar(JMS objeto, boolean esSerializableSync) throws NegocioExcepcion {
		// The cast means any JMS object other than a MicConsultaDeudaEntrada fails with a
		// ClassCastException before any field is built. The list is built in a fixed order and
		// passed whole to JmsUtilidad.generarMensaje together with the inherited format.
		MicConsultaDeudaEntrada datosAEnviar = (MicConsultaDeudaEntrada) objeto;		
		List<CampoAEnviarJMS> listaCamposAEnviar = new ArrayList<CampoAEnviarJMS>();
		// j numbers the client entries from 1, so a list of three clients yields "cliente" entries
		// with indexes 1, 2 and 3 under "listaClientes"; an empty list adds no client entry at
		// all.
		Integer j = 1;
		
		for(BigInteger codigoCliente : datosAEnviar.getListaClientes()) {
			// Each entry receives the value j holds at that moment; j++ then rebinds j to a new
			// Integer, so the index already stored is not changed by the increment.
			Integer contador = j;
			// toString on a BigInteger gives its plain decimal digits; a null element in
			// getListaClientes would throw NullPointerException here.
			listaCamposAEnviar.add(new CampoAEnviarJMS("listaClientes", "cliente", contador, codigoCliente.toString()));
			j++;
		}
		
		// Invoice filters: optional values become "" when null so the message builder receives a
		// String for each; tipoComprobante is sent as the value of its getValor(), not as the enum
		// itself.
		listaCamposAEnviar.add(new CampoAEnviarJMS("tipoComprobante", null, null, (datosAEnviar.getInformacionFactura().getTipoComprobante() != null ? String.valueOf(datosAEnviar.getInformacionFactura().getTipoComprobante().getValor()) : "" )));
		listaCamposAEnviar.add(new CampoAEnviarJMS("claseComprobante", null, null, (datosAEnviar.getInformacionFactura().getClaseComprobante() != null ? String.valueOf(datosAEnviar.getInformacionFactura().getClaseComprobante()) : "" )));
		// sucursalComprobante and numeroComprobante are passed as they come, without the
		// null-to-empty substitution used by the neighbouring fields.
		listaCamposAEnviar.add(new CampoAEnviarJMS("sucursalComprobante", null, null, datosAEnviar.getInformacionFactura().getSucursalComprobante()));
		listaCamposAEnviar.add(new CampoAEnviarJMS("numeroComprobante", null, null, datosAEnviar.getInformacionFactura().getNumeroComprobante()));
		// Both due-date bounds are rendered by Utilidad.formatDateAAAAMMDD; what it yields for a
		// null date is decided inside that method.
		listaCamposAEnviar.add(new CampoAEnviarJMS("fechaVencimientoDesde", null, null, Utilidad.formatDateAAAAMMDD(datosAEnviar.getInformacionFactura().getFechaVencimientoDesde())));
		listaCamposAEnviar.add(new CampoAEnviarJMS("fechaVencimientoHasta", null, null, Utilidad.formatDateAAAAMMDD(datosAEnviar.getInformacionFactura().getFechaVencimientoHasta())));
		// The formatted MIC reference number is used, falling back to "" when
		// getNumeroReferenciaMICFormateado returns null.
		listaCamposAEnviar.add(new CampoAEnviarJMS("numeroReferenciaMIC", null, null, datosAEnviar.getInformacionFactura().getNumeroReferenciaMICFormateado() != null ? datosAEnviar.getInformacionFactura().getNumeroReferenciaMICFormateado() : ""));
		listaCamposAEnviar.add(new CampoAEnviarJMS("acuerdo", null, null, (datosAEnviar.getInformacionFactura().getAcuerdo() != null ? String.valueOf(datosAEnviar.getInformacionFactura().getAcuerdo()) : "" )));
		
		// Agreement filters: sequential account, sequential agreement and instalment number, each
		// converted with String.valueOf or sent as "" when null.
		listaCamposAEnviar.add(new CampoAEnviarJMS("secuencialDeCuenta", null, null, (datosAEnviar.getInformacionConvenios().getSecuencialDeCuenta() != null ? String.valueOf(datosAEnviar.getInformacionConvenios().getSecuencialDeCuenta()) : "" )));
		listaCamposAEnviar.add(new CampoAEnviarJMS("secuencialDeConvenio", null, null, (datosAEnviar.getInformacionConvenios().getSecuencialDeConvenio() != null ? String.valueOf(datosAEnviar.getInformacionConvenios().getSecuencialDeConvenio()) : "" )));
		listaCamposAEnviar.add(new CampoAEnviarJMS("numeroDeCuota", null, null, (datosAEnviar.getInformacionConvenios().getNumeroDeCuota() != null ? String.valueOf(datosAEnviar.getInformacionConvenios().getNumeroDeCuota()) : "" )));
		
		listaCamposAEnviar.add(new CampoAEnviarJMS("cantidadRegistrosARetornar", null, null, (datosAEnviar.getInformacionPaginado().getCantidadRegistrosARetornar() != null ? String.valueOf(datosAEnviar.getInformacionPaginado().getCantidadRegistrosARetornar()) : "" )));
		listaCamposAEnviar.add(new CampoAEnviarJMS("ultimoNumeroDUC", null, null, datosAEnviar.getInformacionPaginado().getUltimoNumeroDUC()));
		listaCamposAEnviar.add(new CampoAEnviarJMS("ultimaFechaDUC", null, null, Utilidad.formatDateAAAAMMDD(datosAEnviar.getInformacionPaginado().getUltimaFechaDUC())));
		listaCamposAEnviar.add(new CampoAEnviarJMS("ultimoClienteDUC", null, null, (datosAEnviar.getInformacionPaginado().getUltimoClienteDUC() != null ? String.valueOf(datosAEnviar.getInformacionPaginado().getUltimoClienteDUC()) : "" )));
		listaCamposAEnviar.add(new CampoAEnviarJMS("ultimaCuentaDUC", null, null, (datosAEnviar.getInformacionPaginado().getUltimaCuentaDUC() != null ? String.valueOf(datosAEnviar.getInformacionPaginado().getUltimaCuentaDUC()) : "" )));
		listaCamposAEnviar.add(new CampoAEnviarJMS("ultimoNumeroReferenciaMIC", null, null, (datosAEnviar.getInformacionPaginado().getUltimoNumeroReferenciaMIC() != null ? String.valueOf(datosAEnviar.getInformacionPaginado().getUltimoNumeroReferenciaMIC()) : "" )));
		listaCamposAEnviar.add(new CampoAEnviarJMS("ultimaFechaFactura", null, null, Utilidad.formatDateAAAAMMDD(datosAEnviar.getInformacionPaginado().getUltimaFechaFactura())));
		listaCamposAEnviar.add(new CampoAEnviarJMS("ultimoClienteFactura", null, null, (datosAEnviar.getInformacionPaginado().getUltimoClienteFactura() != null ? String.valueOf(datosAEnviar.getInformacionPaginado().getUltimoClienteFactura()) : "" )));
		listaCamposAEnviar.add(new CampoAEnviarJMS("ultimaCuentaFactura", null, null, (datosAEnviar.getInformacionPaginado().getUltimaCuentaFactura() != null ? String.valueOf(datosAEnviar.getInformacionPaginado().getUltimaCuentaFactura()) : "" )));
		listaCamposAEnviar.add(new CampoAEnviarJMS("ultimaSecuencialCuenta", null, null, (datosAEnviar.getInformacionPaginado().getUltimaSecuencialCuenta() != null ? String.valueOf(datosAEnviar.getInformacionPaginado().getUltimaSecuencialCuenta()) : "" )));
		listaCamposAEnviar.add(new CampoAEnviarJMS("ultimaSecuencialConvenio", null, null, (datosAEnviar.getInformacionPaginado().getUltimaSecuencialConvenio() != null ? String.valueOf(datosAEnviar.getInformacionPaginado().getUltimaSecuencialConvenio()) : "" )));
		listaCamposAEnviar.add(new CampoAEnviarJMS("ultimoNumeroCuota", null, null, (datosAEnviar.getInformacionPaginado().getUltimoNumeroCuota() != null ? String.valueOf(datosAEnviar.getInformacionPaginado().getUltimoNumeroCuota()) : "" )));
		listaCamposAEnviar.add(new CampoAEnviarJMS("ultimoClienteConvenio", null, null, (datosAEnviar.getInformacionPaginado().getUltimoClienteConvenio() != null ? String.valueOf(datosAEnviar.getInformacionPaginado().getUltimoClienteConvenio()) : "" )));
		listaCamposAEnviar.add(new CampoAEnviarJMS("ultimaCuentaConvenio", null, null, (datosAEnviar.getInformacionPaginado().getUltimaCuentaConvenio() != null ? String.valueOf(datosAEnviar.getInformacionPaginado().getUltimaCuentaConvenio()) : "" )));
		
		// The header text is the service name read from configuration; verificarServicio compares
		// incoming replies against the same property.
		String datosCabecera = Propiedades.SHIVA_PROPIEDADES.getString("mq.mic.consulta.deuda.servicio");
		// generarMensaje combines the inherited format, the ordered field list and the header into
		// the outgoing text.
		String mensaje =JmsUtilidad.generarMensaje(getDefaultFormatoMensajeJMS(), listaCamposAEnviar, datosCabecera);
		// The built message is checked against the format's fixed serializable header and body
		// lengths before it is returned; what happens on a mismatch is decided by
		// JmsUtilidad.verificarLongitudTotalMensaje.
		JmsUtilidad.verificarLongitudTotalMensaje(getDefaultFormatoMensajeJMS().getLontitudFijaCabeceraSerializable(), getDefaultFormatoMensajeJMS().getLontitudFijaMensajeSerializable(), mensaje);
		return mensaje;
	}
	
	/**
	 * Accepts a reply only when its length equals the synchronous deserializable header length
	 * plus the fixed deserializable body length; with a 20-character header and a 500-character
	 * body, only a 520-character string returns true. esSincronico is not consulted, so the
	 * synchronous header width applies in every case, and a null msj throws NullPointerException.
	 */
	@Override
	public boolean verificarLongitudMsjRecibida(String msj, boolean esSincronico) throws NegocioExcepcion {
		int total = getDefaultFormatoMensajeJMS().getLontitudFijaCabeceraDeserializableSync() + getDefaultFormatoMensajeJMS().getLontitudFijaMensajeDeserializable();
		
		if(total != msj.length()) {
			return false;
		}
		
		return true;
	}
	
	/**
	 * Parses a reply by walking the format's deserializable fields in order with one cursor,
	 * posInicial, that advances by each consumed field's width. The cursor moves only when a
	 * field's type and name match one of the cases below, so every field the format lists must be
	 * among those names with the expected type, or later fields are read from the wrong offset.
	 * Each parse failure is logged through Traza.error and rethrown as NegocioExcepcion naming the
	 * field. The two boolean parameters are not used.
	 */
	@Override
	public JMS deserializar(String mensajeRecibido, boolean llamoDeEnviarYEsperarRespuesta, boolean esSincronico) throws NegocioExcepcion {
		// The total length is checked first, with the same header and body widths that
		// verificarLongitudMsjRecibida uses.
		JmsUtilidad.verificarLongitudTotalMensaje(getDefaultFormatoMensajeJMS().getLontitudFijaCabeceraDeserializableSync(), getDefaultFormatoMensajeJMS().getLontitudFijaMensajeDeserializable(), mensajeRecibido);
		String msg 						= mensajeRecibido;
		
		// With a header width of 0 the whole reply is body; otherwise the header is dropped, so a
		// width of 20 on a 520-character reply leaves characters 20 to 519 in msg.
		if(getDefaultFormatoMensajeJMS().getLontitudFijaCabeceraDeserializableSync() > 0) {
			msg							= mensajeRecibido.substring(getDefaultFormatoMensajeJMS().getLontitudFijaCabeceraDeserializableSync(), msg.length());
		}

		// Logs the body for audit before any field is parsed, so the raw text is recorded even
		// when parsing later fails.
		Traza.auditoria(getClass(), "Mensaje sin cabecera: " + msg);
		
		// getControlPaginado, getResultadoConsulta and getListaDebitos are written to directly, so
		// they must already exist on a freshly built MicConsultaDeudaSalida.
		MicConsultaDeudaSalida 	datosRecibidos		= new MicConsultaDeudaSalida();
		// posFinal is recomputed before every slice; posInicial is the only position carried from
		// one field to the next.
		List<Campo> 			camposEntrada		= getDefaultFormatoMensajeJMS().getCamposDeserializableOrdenada();
		int 					posInicial 			= 0;
		int 					posFinal			= 0;
		
		// Each field is tested against the three types with separate ifs; a field whose type is
		// none of them is skipped without moving the cursor.
		for(Campo campo : camposEntrada) {
			String nombreCampo		= campo.getNombre();
			int longitud			= campo.getLongitud();
				
			if(campo.getTipoDato().equals(TipoDatoEnum.NUMERICO)) {
				
				// Paging counters are parsed with Long.valueOf on the untrimmed slice, so they
				// must be plain digits: a width-4 slice "0012" at position 0 gives 12 and moves
				// the cursor to 4, while " 12 " throws NumberFormatException and surfaces as
				// NegocioExcepcion.
				if("cantidadRegistrosRetornados".equalsIgnoreCase(nombreCampo)) {
					try {
						posFinal	= posInicial + longitud;
						Long valor = Long.valueOf(msg.substring(posInicial, posFinal));
						datosRecibidos.getControlPaginado().setCantidadRegistrosRetornados(valor);
						// Any exception in the slice, including StringIndexOutOfBoundsException
						// when the body is shorter than the running offset, is logged and replaced
						// by a NegocioExcepcion carrying the original as cause.
						posInicial	+= longitud;
					} catch (Exception e) {
						String desc = "Error en el campo cantidadRegistrosRetornados";
						Traza.error(this.getClass(),desc, e);
						throw new NegocioExcepcion(desc, e);
					}
				} if("cantidadRegistrosTotales".equalsIgnoreCase(nombreCampo)) {
					try {
						posFinal	= posInicial + longitud;
						Long valor = Long.valueOf(msg.substring(posInicial, posFinal));
						datosRecibidos.getControlPaginado().setCantidadRegistrosTotales(valor);
						posInicial	+= longitud;
					} catch (Exception e) {
						String desc = "Error en el campo cantidadRegistrosTotales";
						Traza.error(this.getClass(),desc, e);
						throw new NegocioExcepcion(desc, e);
					}
				}
			}
			if(campo.getTipoDato().equals(TipoDatoEnum.ALFANUMERICO)) {
				
				// Result status: the trimmed text is resolved through
				// OkNokEnum.getEnumByDescripcion; what that lookup returns for an unknown
				// description is decided by the enum.
				if("resultadoConsulta".equalsIgnoreCase(nombreCampo)) {
					try {
						posFinal			= posInicial + longitud;
						String valor 		= msg.substring(posInicial, posFinal);
						OkNokEnum enumerador = OkNokEnum.getEnumByDescripcion(valor.trim());
						datosRecibidos.getResultadoConsulta().setResultadoConsulta(enumerador);
						posInicial	+= longitud;
					} catch (Exception e) {
						String desc = "Error en el campo resultadoConsulta";
						Traza.error(this.getClass(),desc, e);
						throw new NegocioExcepcion(desc,e);
					}
				} if("codigoError".equalsIgnoreCase(nombreCampo)) {
					try {
						posFinal			= posInicial + longitud;
						String valor 		= msg.substring(posInicial, posFinal);
						datosRecibidos.getResultadoConsulta().setCodigoError(valor.trim());
						posInicial	+= longitud;
					} catch (Exception e) {
						String desc = "Error en el campo codigoError";
						Traza.error(this.getClass(),desc, e);
						throw new NegocioExcepcion(desc,e);
					}
				} if("descripcionError".equalsIgnoreCase(nombreCampo)) {
					try {
						posFinal			= posInicial + longitud;
						String valor 		= msg.substring(posInicial, posFinal);
						datosRecibidos.getResultadoConsulta().setDescripcionError(valor.trim());
						posInicial	+= longitud;
					} catch (Exception e) {
						String desc = "Error en el campo descripcionError";
						Traza.error(this.getClass(),desc, e);
						throw new NegocioExcepcion(desc,e);
					}
				}
			}
			
			// For listaDebitos the field's length is used as a repeat count, not a width: the body
			// holds that many consecutive blocks, each laid out as the ordered subfields of
			// getAgrupadorOrdenada().
			if(campo.getTipoDato().equals(TipoDatoEnum.AGRUPADOR)) {
				if("listaDebitos".equalsIgnoreCase(nombreCampo)) {
					// The cursor keeps running across blocks, so if the fields before the list
					// take 50 characters and one block's subfields total 300, the second block
					// starts at 350.
					for(int contador=0; campo.getLongitud() > contador; contador++)	{
						// A new MicDebito is built for each block; its
						// getInformacionAdicionalTagetik, getInformacionAdicionalDacota and
						// getInformacionAdicionalSaldosTerceros objects are written to directly,
						// so they must exist on a new instance.
						MicDebito debito = new MicDebito();				
						for(Campo campoAgrupador : campo.getAgrupadorOrdenada()) {
							String nombreCampoAgrupador 	= campoAgrupador.getNombre();
							int longitudAgrupador			= campoAgrupador.getLongitud();
							
							// Text subfields: most are stored trimmed; the enum-typed ones are
							// resolved from the trimmed text by each enum's own lookup method.
							if(campoAgrupador.getTipoDato().equals(TipoDatoEnum.ALFANUMERICO)) {
								if("tipoComprobante".equalsIgnoreCase(nombreCampoAgrupador)) {
									try {
										posFinal			= posInicial + longitudAgrupador;
										String valor 		= msg.substring(posInicial, posFinal);
										// tipoComprobante is looked up with
										// TipoComprobanteEnum.getEnumByName; claseComprobante
										// further down uses the same kind of lookup on
										// TipoClaseComprobanteEnum.
										TipoComprobanteEnum enumerador = TipoComprobanteEnum.getEnumByName(valor.trim());
										debito.setTipoComprobante(enumerador);
										posInicial	+= longitudAgrupador;
									} catch (Exception e) {
										String desc = "Error en el campo tipoComprobante";
										Traza.error(this.getClass(),desc, e);
										throw new NegocioExcepcion(desc,e);
									}
								} if("descripcionTipoDuc".equalsIgnoreCase(nombreCampoAgrupador)) {
										try {
										posFinal			= posInicial + longitudAgrupador;
										String valor 		= msg.substring(posInicial, posFinal);
										debito.setDescripcionTipoDuc(valor.trim());
										posInicial	+= longitudAgrupador;
									} catch (Exception e) {
										String desc = "Error en el campo descripcionTipoDuc";
										Traza.error(this.getClass(),desc, e);
										throw new NegocioExcepcion(desc,e);
									}
								} if("codigoEstadoDuc".equalsIgnoreCase(nombreCampoAgrupador)) {
										try {
										posFinal			= posInicial + longitudAgrupador;
										String valor 		= msg.substring(posInicial, posFinal);
										debito.setCodigoEstadoDuc(valor.trim());
										posInicial	+= longitudAgrupador;
									} catch (Exception e) {
										String desc = "Error en el campo codigoEstadoDuc";
										Traza.error(this.getClass(),desc, e);
										throw new NegocioExcepcion(desc,e);
									}
								} if("descripcionEstadoDuc".equalsIgnoreCase(nombreCampoAgrupador)) {
										try {
										posFinal			= posInicial + longitudAgrupador;
										String valor 		= msg.substring(posInicial, posFinal);
										debito.setDescripcionEstadoDuc(valor.trim());
										posInicial	+= longitudAgrupador;
									} catch (Exception e) {
										String desc = "Error en el campo descripcionEstadoDuc";
										Traza.error(this.getClass(),desc, e);
										throw new NegocioExcepcion(desc,e);
									}
								} if("acuerdo".equalsIgnoreCase(nombreCampoAgrupador)) {
										try {
										posFinal			= posInicial + longitudAgrupador;
										String valor 		= msg.substring(posInicial, posFinal);
										debito.setAcuerdo(valor.trim());
										posInicial	+= longitudAgrupador;
									} catch (Exception e) {
										String desc = "Error en el campo acuerdo";
										Traza.error(this.getClass(),desc, e);
										throw new NegocioExcepcion(desc,e);
									}
								} if("claseComprobante".equalsIgnoreCase(nombreCampoAgrupador)) {
									try {
										posFinal			= posInicial + longitudAgrupador;
										String valor 		= msg.substring(posInicial, posFinal);
										TipoClaseComprobanteEnum enumerador = TipoClaseComprobanteEnum.getEnumByName(valor.trim());
										debito.setClaseComprobante(enumerador);
										posInicial	+= longitudAgrupador;
									} catch (Exception e) {
										String desc = "Error en el campo claseComprobante";
										Traza.error(this.getClass(),desc, e);
										throw new NegocioExcepcion(desc,e);
									}
								} if("sucursalComprobante".equalsIgnoreCase(nombreCampoAgrupador)) {
									try {
										posFinal			= posInicial + longitudAgrupador;
										String valor 		= msg.substring(posInicial, posFinal);
										debito.setSucursalComprobante(valor.trim());
										posInicial	+= longitudAgrupador;
									} catch (Exception e) {
										String desc = "Error en el campo sucursalComprobante";
										Traza.error(this.getClass(),desc, e);
										throw new NegocioExcepcion(desc,e);
									}
								} if("numeroComprobante".equalsIgnoreCase(nombreCampoAgrupador)) {
									try {
										posFinal			= posInicial + longitudAgrupador;
										String valor 		= msg.substring(posInicial, posFinal);
										debito.setNumeroComprobante(valor.trim());
										posInicial	+= longitudAgrupador;
									} catch (Exception e) {
										String desc = "Error en el campo numeroComprobante";
										Traza.error(this.getClass(),desc, e);
										throw new NegocioExcepcion(desc,e);
									}								
								} if("descripcionEstadoAcuerdoFacturacion".equalsIgnoreCase(nombreCampoAgrupador)) {
									try {
										posFinal			= posInicial + longitudAgrupador;
										String valor 		= msg.substring(posInicial, posFinal);
										debito.setDescripcionEstadoAcuerdoFacturacion(valor.trim());
										posInicial	+= longitudAgrupador;
									} catch (Exception e) {
										String desc = "Error en el campo descripcionEstadoAcuerdoFacturacion";
										Traza.error(this.getClass(),desc, e);
										throw new NegocioExcepcion(desc,e);
									}								
								} if("estadoConceptosTerceros".equalsIgnoreCase(nombreCampoAgrupador)) {
									try {
										posFinal			= posInicial + longitudAgrupador;
										String valor 		= msg.substring(posInicial, posFinal);
										// The state of third-party concepts is resolved with
										// getEnumByCodigoMic, that is, from the code sent in the
										// reply rather than from a name.
										EstadoConceptoTercerosEnum enumerador = EstadoConceptoTercerosEnum.getEnumByCodigoMic(valor.trim());
										debito.setEstadoConceptosTerceros(enumerador);
										posInicial	+= longitudAgrupador;
									} catch (Exception e) {
										String desc = "Error en el campo estadoConceptosTerceros";
										Traza.error(this.getClass(),desc, e);
										throw new NegocioExcepcion(desc,e);
									}								
								} if("posibilidadDestransferencia".equalsIgnoreCase(nombreCampoAgrupador)) {
									try {
										posFinal			= posInicial + longitudAgrupador;
										String valor 		= msg.substring(posInicial, posFinal);
										// The yes/no flag is resolved from its short description
										// through SiNoEnum.getEnumByDescripcionCorta.
										SiNoEnum enumerador = SiNoEnum.getEnumByDescripcionCorta(valor.trim());
										debito.setPosibilidadDestransferencia(enumerador);
										posInicial	+= longitudAgrupador;
									} catch (Exception e) {
										String desc = "Error en el campo posibilidadDestransferencia";
										Traza.error(this.getClass(),desc, e);
										throw new NegocioExcepcion(desc,e);
									}								
								} if("codigoEstadoFactura".equalsIgnoreCase(nombreCampoAgrupador)) {
									try {
										posFinal			= posInicial + longitudAgrupador;
										String valor 		= msg.substring(posInicial, posFinal);
										debito.setCodigoEstadoFactura(valor.trim());
										posInicial	+= longitudAgrupador;
									} catch (Exception e) {
										String desc = "Error en el campo codigoEstadoFactura";
										Traza.error(this.getClass(),desc, e);
										throw new NegocioExcepcion(desc,e);
									}								
								} if("descripcionEstadoFactura".equalsIgnoreCase(nombreCampoAgrupador)) {
									try {
										posFinal			= posInicial + longitudAgrupador;
										String valor 		= msg.substring(posInicial, posFinal);
										debito.setDescripcionEstadoFactura(valor.trim());
										posInicial	+= longitudAgrupador;
									} catch (Exception e) {
										String desc = "Error en el campo descripcionoEstadoFactura";
										Traza.error(this.getClass(),desc, e);
										throw new NegocioExcepcion(desc,e);
									}								
								} if("codigoMarcaReclamo".equalsIgnoreCase(nombreCampoAgrupador)) {
									try {
										posFinal			= posInicial + longitudAgrupador;
										String valor 		= msg.substring(posInicial, posFinal);
										debito.setCodigoMarcaReclamo(valor.trim());
										posInicial	+= longitudAgrupador;
									} catch (Exception e) {
										String desc = "Error en el campo codigoMarcaReclamo";
										Traza.error(this.getClass(),desc, e);
										throw new NegocioExcepcion(desc,e);
									}								
								} if("descripcionMarcaReclamo".equalsIgnoreCase(nombreCampoAgrupador)) {
									try {
										posFinal			= posInicial + longitudAgrupador;
										String valor 		= msg.substring(posInicial, posFinal);
										debito.setDescripcionMarcaReclamo(valor.trim());
										posInicial	+= longitudAgrupador;
									} catch (Exception e) {
										String desc = "Error en el campo descripcionMarcaReclamo";
										Traza.error(this.getClass(),desc, e);
										throw new NegocioExcepcion(desc,e);
									}								
								} if("codigoMarcaCyQ".equalsIgnoreCase(nombreCampoAgrupador)) {
									try {
										posFinal			= posInicial + longitudAgrupador;
										String valor 		= msg.substring(posInicial, posFinal);
										// codigoMarcaCyQ is the one text subfield stored
										// untrimmed, so any padding in the slice is kept in the
										// value.
										debito.setCodigoMarcaCyQ(valor);
										posInicial	+= longitudAgrupador;
									} catch (Exception e) {
										String desc = "Error en el campo codigoMarcaCyQ";
										Traza.error(this.getClass(),desc, e);
										throw new NegocioExcepcion(desc,e);
									}								
								} if("descripcionMarcaCyQ".equalsIgnoreCase(nombreCampoAgrupador)) {
									try {
										posFinal			= posInicial + longitudAgrupador;
										String valor 		= msg.substring(posInicial, posFinal);
										debito.setDescripcionMarcaCyQ(valor.trim());
										posInicial	+= longitudAgrupador;
									} catch (Exception e) {
										String desc = "Error en el campo descripcionMarcaCyQ";
										Traza.error(this.getClass(),desc, e);
										throw new NegocioExcepcion(desc,e);
									}								
								} if("razonSocialCliente".equalsIgnoreCase(nombreCampoAgrupador)) {
									try {
										posFinal			= posInicial + longitudAgrupador;
										String valor 		= msg.substring(posInicial, posFinal);
										// From here razonSocialCliente, tipoCliente, cuit,
										// marketingCustomerGroup and descripcionTipoFactura go
										// into getInformacionAdicionalTagetik rather than onto the
										// debit itself.
										debito.getInformacionAdicionalTagetik().setRazonSocialCliente(valor.trim());
										posInicial	+= longitudAgrupador;
									} catch (Exception e) {
										String desc = "Error en el campo razonSocialCliente";
										Traza.error(this.getClass(),desc, e);
										throw new NegocioExcepcion(desc,e);
									}								
								} if("tipoCliente".equalsIgnoreCase(nombreCampoAgrupador)) {
									try {
										posFinal			= posInicial + longitudAgrupador;
										String valor 		= msg.substring(posInicial, posFinal);
										debito.getInformacionAdicionalTagetik().setTipoCliente(valor.trim());
										posInicial	+= longitudAgrupador;
									} catch (Exception e) {
										String desc = "Error en el campo tipoCliente";
										Traza.error(this.getClass(),desc, e);
										throw new NegocioExcepcion(desc,e);
									}								
								}
								if("cuit".equalsIgnoreCase(nombreCampoAgrupador)) {
									try {
										posFinal			= posInicial + longitudAgrupador;
										String valor 		= msg.substring(posInicial, posFinal);
										debito.getInformacionAdicionalTagetik().setCuit(valor.trim());
										posInicial	+= longitudAgrupador;
									} catch (Exception e) {
										String desc = "Error en el campo cuit";
										Traza.error(this.getClass(),desc, e);
										throw new NegocioExcepcion(desc,e);
									}								
								} if("marketingCustomerGroup".equalsIgnoreCase(nombreCampoAgrupador)) {
									try {
										posFinal			= posInicial + longitudAgrupador;
										String valor 		= msg.substring(posInicial, posFinal);
										debito.getInformacionAdicionalTagetik().setMarketingCustomerGroup(valor.trim());
										posInicial	+= longitudAgrupador;
									} catch (Exception e) {
										String desc = "Error en el campo marketingCustomerGroup";
										Traza.error(this.getClass(),desc, e);
										throw new NegocioExcepcion(desc,e);
									}								
								} if("descripcionTipoFactura".equalsIgnoreCase(nombreCampoAgrupador)) {
									try {
										posFinal			= posInicial + longitudAgrupador;
										String valor 		= msg.substring(posInicial, posFinal);
										debito.getInformacionAdicionalTagetik().setDescripcionTipoFactura(valor.trim());
										posInicial	+= longitudAgrupador;
									} catch (Exception e) {
										String desc = "Error en el campo descripcionTipoFactura";
										Traza.error(this.getClass(),desc, e);
										throw new NegocioExcepcion(desc,e);
									}								
								} if("indicadorPeticionCorte".equalsIgnoreCase(nombreCampoAgrupador)) {
									try {
										posFinal			= posInicial + longitudAgrupador;
										String valor 		= msg.substring(posInicial, posFinal);
										// indicadorPeticionCorte and codigoTarifa are stored in
										// getInformacionAdicionalDacota.
										debito.getInformacionAdicionalDacota().setIndicadorPeticionCorte(valor.trim());
										posInicial	+= longitudAgrupador;
									} catch (Exception e) {
										String desc = "Error en el campo indicadorPeticionCorte";
										Traza.error(this.getClass(),desc, e);
										throw new NegocioExcepcion(desc,e);
									}								
								} if("codigoTarifa".equalsIgnoreCase(nombreCampoAgrupador)) {
									try {
										posFinal			= posInicial + longitudAgrupador;
										String valor 		= msg.substring(posInicial, posFinal);
										debito.getInformacionAdicionalDacota().setCodigoTarifa(valor.trim());
										posInicial	+= longitudAgrupador;
									} catch (Exception e) {
										String desc = "Error en el campo codigoTarifa";
										Traza.error(this.getClass(),desc, e);
										throw new NegocioExcepcion(desc,e);
									}								
								} if("numeroReferenciaMIC".equalsIgnoreCase(nombreCampoAgrupador)) {
									try {
										posFinal			= posInicial + longitudAgrupador;
										String valor 		= msg.substring(posInicial, posFinal);
										// The reference number is read back as trimmed text
										// through setNumeroReferenciaMic.
										debito.setNumeroReferenciaMic(valor.trim());
										posInicial	+= longitudAgrupador;
									} catch (Exception e) {
										String desc = "Error en el campo numeroReferenciaMIC";
										Traza.error(this.getClass(),desc, e);
										throw new NegocioExcepcion(desc,e);
									}								
								} 
							}
							// Numeric subfields: identifiers and counters are parsed as integers,
							// dates and amounts through Utilidad helpers.
							if(campoAgrupador.getTipoDato().equals(TipoDatoEnum.NUMERICO)) {
								if("codigoCliente".equalsIgnoreCase(nombreCampoAgrupador)) {
									try {
										posFinal			= posInicial + longitudAgrupador;
										// codigoCliente and the Integer subfields are parsed
										// untrimmed, so the slice must be digits only: "000123"
										// gives 123, while a space throws NumberFormatException
										// that becomes NegocioExcepcion; new Integer also rejects
										// values above 2147483647.
										BigInteger valor 		= new BigInteger(msg.substring(posInicial, posFinal));
										debito.setCodigoCliente(valor);
										posInicial	+= longitudAgrupador;
									} catch (Exception e) {
										String desc = "Error en el campo codigoCliente";
										Traza.error(this.getClass(),desc, e);
										throw new NegocioExcepcion(desc,e);
									}								
								} if("cuenta".equalsIgnoreCase(nombreCampoAgrupador)) {
									try {
										posFinal			= posInicial + longitudAgrupador;
										Integer valor 		= new Integer(msg.substring(posInicial, posFinal));
										debito.setCuenta(valor);
										posInicial	+= longitudAgrupador;
									} catch (Exception e) {
										String desc = "Error en el campo cuenta";
										Traza.error(this.getClass(),desc, e);
										throw new NegocioExcepcion(desc,e);
									}								
								} if("codigoTipoDuc".equalsIgnoreCase(nombreCampoAgrupador)) {
									try {
										posFinal			= posInicial + longitudAgrupador;
										Integer valor 		= new Integer(msg.substring(posInicial, posFinal));
										debito.setCodigoTipoDuc(valor);
										posInicial	+= longitudAgrupador;
									} catch (Exception e) {
										String desc = "Error en el campo codigoTipoDuc";
										Traza.error(this.getClass(),desc, e);
										throw new NegocioExcepcion(desc,e);
									}								
								} if("fechaVencimiento".equalsIgnoreCase(nombreCampoAgrupador)) {
									try {
										posFinal		= posInicial + longitudAgrupador;
										// fechaVencimiento is parsed by
										// Utilidad.deserializeAndFormatDate and then cut to
										// midnight with DateUtils.truncate on Calendar.DATE, so a
										// time of 15:30 becomes 00:00 of the same day; a null
										// result stays null.
										Date valor 		= Utilidad.deserializeAndFormatDate(msg.substring(posInicial, posFinal));
										debito.setFechaVencimiento((valor == null ? null : DateUtils.truncate(valor, Calendar.DATE)));
										posInicial	+= longitudAgrupador;
									} catch (Exception e) {
										String desc = "Error en el campo fechaVencimiento";
										Traza.error(this.getClass(),desc, e);
										throw new NegocioExcepcion(desc,e);
									}								
								} if("importeAl1erVencimiento".equalsIgnoreCase(nombreCampoAgrupador)) {
									try {
										posFinal		= posInicial + longitudAgrupador;
										String valor 		= msg.substring(posInicial, posFinal);
										// Amounts: the trimmed text goes through
										// Utilidad.stringToBigDecimal and then
										// Utilidad.formatCurrencyBD with 2 as its second argument;
										// every amount and balance subfield uses this same pair of
										// calls.
										BigDecimal val = Utilidad.formatCurrencyBD(Utilidad.stringToBigDecimal(valor.trim()), 2);
										debito.setImporteAl1erVencimiento(val);
										posInicial	+= longitudAgrupador;
									} catch (Exception e) {
										String desc = "Error en el campo importeAl1erVencimiento";
										Traza.error(this.getClass(),desc, e);
										throw new NegocioExcepcion(desc,e);
									}								
								} if("importeAl2doVencimiento".equalsIgnoreCase(nombreCampoAgrupador)) {
									try {
										posFinal		= posInicial + longitudAgrupador;
										String valor 		= msg.substring(posInicial, posFinal);
										BigDecimal val = Utilidad.formatCurrencyBD(Utilidad.stringToBigDecimal(valor.trim()), 2);
										debito.setImporteAl2doVencimiento(val);
										posInicial	+= longitudAgrupador;
									} catch (Exception e) {
										String desc = "Error en el campo importeAl2doVencimiento";
										Traza.error(this.getClass(),desc, e);
										throw new NegocioExcepcion(desc,e);
									}								
								} if("saldoAl1erVencimiento".equalsIgnoreCase(nombreCampoAgrupador)) {
									try {
										posFinal		= posInicial + longitudAgrupador;
										String valor 		= msg.substring(posInicial, posFinal);
										BigDecimal val = Utilidad.formatCurrencyBD(Utilidad.stringToBigDecimal(valor.trim()), 2);
										debito.setSaldoAl1erVencimiento(val);
										posInicial	+= longitudAgrupador;
									} catch (Exception e) {
										String desc = "Error en el campo saldoAl1erVencimiento";
										Traza.error(this.getClass(),desc, e);
										throw new NegocioExcepcion(desc,e);
									}								
								} if("codigoEstadoAcuerdoFacturacion".equalsIgnoreCase(nombreCampoAgrupador)) {
									try {
										posFinal			= posInicial + longitudAgrupador;
										// codigoEstadoAcuerdoFacturacion is numeric, while its
										// description arrives separately as text in
										// descripcionEstadoAcuerdoFacturacion.
										Integer valor 		= new Integer(msg.substring(posInicial, posFinal));
										debito.setCodigoEstadoAcuerdoFacturacion(valor);
										posInicial	+= longitudAgrupador;
									} catch (Exception e) {
										String desc = "Error en el campo codigoEstadoAcuerdoFacturacion";
										Traza.error(this.getClass(),desc, e);
										throw new NegocioExcepcion(desc,e);
									}								
								} if("importe3erosTransferidos".equalsIgnoreCase(nombreCampoAgrupador)) {
									try {
										posFinal		= posInicial + longitudAgrupador;
										String valor 		= msg.substring(posInicial, posFinal);
										BigDecimal val = Utilidad.formatCurrencyBD(Utilidad.stringToBigDecimal(valor.trim()), 2);
										debito.setImporte3erosTransferidos(val);
										posInicial	+= longitudAgrupador;
									} catch (Exception e) {
										String desc = "Error en el campo importe3erosTransferidos";
										Traza.error(this.getClass(),desc, e);
										throw new NegocioExcepcion(desc,e);
									}								
								} if("importe1erVencimientoCon3eros".equalsIgnoreCase(nombreCampoAgrupador)) {
									try {
										posFinal		= posInicial + longitudAgrupador;
										String valor 		= msg.substring(posInicial, posFinal);
										BigDecimal val = Utilidad.formatCurrencyBD(Utilidad.stringToBigDecimal(valor.trim()), 2);
										debito.setImporte1erVencimientoCon3eros(val);
										posInicial	+= longitudAgrupador;
									} catch (Exception e) {
										String desc = "Error en el campo importe1erVencimientoCon3eros";
										Traza.error(this.getClass(),desc, e);
										throw new NegocioExcepcion(desc,e);
									}								
								} if("importe2erVencimientoCon3eros".equalsIgnoreCase(nombreCampoAgrupador)) {
									try {
										posFinal		= posInicial + longitudAgrupador;
										String valor 		= msg.substring(posInicial, posFinal);
										BigDecimal val = Utilidad.formatCurrencyBD(Utilidad.stringToBigDecimal(valor.trim()), 2);
										debito.setImporte2erVencimientoCon3eros(val);
										posInicial	+= longitudAgrupador;
									} catch (Exception e) {
										String desc = "Error en el campo importe2erVencimientoCon3eros";
										Traza.error(this.getClass(),desc, e);
										throw new NegocioExcepcion(desc,e);
									}								
								} if("fechaEmision".equalsIgnoreCase(nombreCampoAgrupador)) {
									try {
										posFinal		= posInicial + longitudAgrupador;
										// fechaEmision, fechaUltimoPagoParcial and
										// fechaPuestaAlCobro are stored as parsed, without
										// truncation to the day.
										Date valor 		= Utilidad.deserializeAndFormatDate(msg.substring(posInicial, posFinal));
										debito.setFechaEmision(valor);
										posInicial	+= longitudAgrupador;
									} catch (Exception e) {
										String desc = "Error en el campo fechaEmision";
										Traza.error(this.getClass(),desc, e);
										throw new NegocioExcepcion(desc,e);
									}								
								} 
								// numeroConvenio and cuota are parsed as Integer with the same
								// digits-only rule as codigoCliente.
								if("numeroConvenio".equalsIgnoreCase(nombreCampoAgrupador)) {
									try {
										posFinal		= posInicial + longitudAgrupador;
										Integer valor 		= new Integer(msg.substring(posInicial, posFinal));
										debito.setNumeroConvenio(valor);
										posInicial	+= longitudAgrupador;
									} catch (Exception e) {
										String desc = "Error en el campo numeroConvenio";
										Traza.error(this.getClass(),desc, e);
										throw new NegocioExcepcion(desc,e);
									}								
								} 
								if("cuota".equalsIgnoreCase(nombreCampoAgrupador)) {
									try {
										posFinal		= posInicial + longitudAgrupador;
										Integer valor 		= new Integer(msg.substring(posInicial, posFinal));
										debito.setCuota(valor);
										posInicial	+= longitudAgrupador;
									} catch (Exception e) {
										String desc = "Error en el campo cuota";
										Traza.error(this.getClass(),desc, e);
										throw new NegocioExcepcion(desc,e);
									}								
								} 
								if("fechaUltimoPagoParcial".equalsIgnoreCase(nombreCampoAgrupador)) {
									try {
										posFinal		= posInicial + longitudAgrupador;
										Date valor 		= Utilidad.deserializeAndFormatDate(msg.substring(posInicial, posFinal));
										debito.setFechaUltimoPagoParcial(valor);
										posInicial	+= longitudAgrupador;
									} catch (Exception e) {
										String desc = "Error en el campo fechaUltimoPagoParcial";
										Traza.error(this.getClass(),desc, e);
										throw new NegocioExcepcion(desc,e);
									}								
								} 
								if("fechaPuestaAlCobro".equalsIgnoreCase(nombreCampoAgrupador)) {
									try {
										posFinal		= posInicial + longitudAgrupador;
										Date valor 		= Utilidad.deserializeAndFormatDate(msg.substring(posInicial, posFinal));
										debito.setFechaPuestaAlCobro(valor);
										posInicial	+= longitudAgrupador;
									} catch (Exception e) {
										String desc = "Error en el campo fechaPuestaAlCobro";
										Traza.error(this.getClass(),desc, e);
										throw new NegocioExcepcion(desc,e);
									}								
								} 
								if("cicloFacturacion".equalsIgnoreCase(nombreCampoAgrupador)) {
									try {
										posFinal			= posInicial + longitudAgrupador;
										Integer valor 		= new Integer(msg.substring(posInicial, posFinal));
										// cicloFacturacion and tipoFactura are Integer values
										// stored in getInformacionAdicionalTagetik.
										debito.getInformacionAdicionalTagetik().setCicloFacturacion(valor);
										posInicial	+= longitudAgrupador;
									} catch (Exception e) {
										String desc = "Error en el campo cicloFacturacion";
										Traza.error(this.getClass(),desc, e);
										throw new NegocioExcepcion(desc,e);
									}								
								} 
								if("tipoFactura".equalsIgnoreCase(nombreCampoAgrupador)) {
									try {
										posFinal			= posInicial + longitudAgrupador;
										Integer valor 		= new Integer(msg.substring(posInicial, posFinal));
										debito.getInformacionAdicionalTagetik().setTipoFactura(valor);
										posInicial	+= longitudAgrupador;
									} catch (Exception e) {
										String desc = "Error en el campo tipoFactura";
										Traza.error(this.getClass(),desc, e);
										throw new NegocioExcepcion(desc,e);
									}								
								} 
								if("fechaVencimientoMora".equalsIgnoreCase(nombreCampoAgrupador)) {
									try {
										posFinal		= posInicial + longitudAgrupador;
										Date valor 		= Utilidad.deserializeAndFormatDate(msg.substring(posInicial, posFinal));
										// Like fechaVencimiento, fechaVencimientoMora is truncated
										// to the day when not null, and is stored in
										// getInformacionAdicionalDacota.
										debito.getInformacionAdicionalDacota().setFechaVencimientoMora((valor == null ? null : DateUtils.truncate(valor, Calendar.DATE)));
										posInicial	+= longitudAgrupador;
									} catch (Exception e) {
										String desc = "Error en el campo fechaVencimientoMora";
										Traza.error(this.getClass(),desc, e);
										throw new NegocioExcepcion(desc,e);
									}								
								} 
								if("saldoTerceroFinanciableNOTransferible".equalsIgnoreCase(nombreCampoAgrupador)) {
									try {
										posFinal		= posInicial + longitudAgrupador;
										String valor 		= msg.substring(posInicial, posFinal);
										BigDecimal val = Utilidad.formatCurrencyBD(Utilidad.stringToBigDecimal(valor.trim()), 2);
										// The three third-party balances are stored in
										// getInformacionAdicionalSaldosTerceros.
										debito.getInformacionAdicionalSaldosTerceros().setSaldoTerceroFinanciableNOTransferible(val);
										posInicial	+= longitudAgrupador;
									} catch (Exception e) {
										String desc = "Error en el campo saldoTerceroFinanciableNOTransferible";
										Traza.error(this.getClass(),desc, e);
										throw new NegocioExcepcion(desc,e);
									}								
								} 
								if("saldoTerceroFinanciableTransferible".equalsIgnoreCase(nombreCampoAgrupador)) {
									try {
										posFinal		= posInicial + longitudAgrupador;
										String valor 		= msg.substring(posInicial, posFinal);
										BigDecimal val = Utilidad.formatCurrencyBD(Utilidad.stringToBigDecimal(valor.trim()), 2);
										debito.getInformacionAdicionalSaldosTerceros().setSaldoTerceroFinanciableTransferible(val);
										posInicial	+= longitudAgrupador;
									} catch (Exception e) {
										String desc = "Error en el campo saldoTerceroFinanciableTransferible";
										Traza.error(this.getClass(),desc, e);
										throw new NegocioExcepcion(desc,e);
									}								
								} 
								if("saldoTerceroNOFinanciableTransferible".equalsIgnoreCase(nombreCampoAgrupador)) {
									try {
										posFinal		= posInicial + longitudAgrupador;
										String valor 		= msg.substring(posInicial, posFinal);
										BigDecimal val = Utilidad.formatCurrencyBD(Utilidad.stringToBigDecimal(valor.trim()), 2);
										debito.getInformacionAdicionalSaldosTerceros().setSaldoTerceroNOFinanciableTransferible(val);
										posInicial	+= longitudAgrupador;
									} catch (Exception e) {
										String desc = "Error en el campo saldoTerceroNOFinanciableTransferible";
										Traza.error(this.getClass(),desc, e);
										throw new NegocioExcepcion(desc,e);
									}								
								} 

							}						
						}
						// A block whose client code parses to zero, such as "0000000000", is
						// dropped, yet its width has already been consumed, so the next block
						// still starts at the right offset. A block whose codigoCliente is null at
						// this point is kept, because BigInteger.ZERO.equals(null) is false.
						if(!BigInteger.ZERO.equals(debito.getCodigoCliente())) { //Un debito con cliente nro 0 no contiene datos. 
							datosRecibidos.getListaDebitos().add(debito);
						}
					
					}
				}
			}
		}
		
		// Every parse failure throws, so a returned object always comes from a reply whose handled
		// fields all parsed.
		return datosRecibidos;
	}
	
	/**
	 * When the format has a header, the reply's first header-width characters, trimmed, must equal
	 * the configured service name ignoring case, so a name padded with trailing spaces in the
	 * header still matches. Without a header the check always passes. esSincronico is not
	 * consulted.
	 */
	@Override
	public boolean verificarServicio(String msj, boolean esSincronico) throws NegocioExcepcion {
		if (getDefaultFormatoMensajeJMS().getLontitudFijaCabeceraDeserializableSync() > 0) {
            String servicio = Propiedades.SHIVA_PROPIEDADES.getString("mq.mic.consulta.deuda.servicio");
            // msj must be at least as long as the header; a shorter string makes substring throw
            // StringIndexOutOfBoundsException.
            String msg = msj.substring(0, getDefaultFormatoMensajeJMS().getLontitudFijaCabeceraDeserializableSync());
            if (servicio.equalsIgnoreCase(msg.trim())) {
            	return true;
            } else {
            	return false;
            }
		}
		
		return true;
	}
}
