/*
 * Queries a billing system over a message queue and returns billing agreement or client data. Each
 * query fills a fixed-layout request, serializes it with an injected MapeadorJMS and sends it
 * through facConsultasControlMQ to the destination named by the property
 * mq.fac.consultas.contrato, then deserializes the reply. All four queries handle replies the same
 * way: a missing reply or an error reply raises JmsExcepcion, except error code 9980 with zero
 * records, which returns null. buscarPrimerAcuerdoActivo chains them, first listing a client's
 * agreements and then querying each candidate agreement individually. The queue client and mappers
 * come from Spring injection or the setters and must be set before any query.
 */
package ar.com.zalvafen.shiva.base.jms.servicios.impl;

import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoAcuerdoFacturacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.excepciones.otros.JmsExcepcion;
import ar.com.zalvafen.shiva.base.jms.IControlJms;
import ar.com.zalvafen.shiva.base.jms.datos.entrada.FacConsultaAcuerdoEntrada;
import ar.com.zalvafen.shiva.base.jms.datos.entrada.FacConsultaClienteEntrada;
import ar.com.zalvafen.shiva.base.jms.datos.salida.FacConsultaAcuerdoSalida;
import ar.com.zalvafen.shiva.base.jms.datos.salida.FacConsultaClienteSalida;
import ar.com.zalvafen.shiva.base.jms.servicios.IFacJmsSyncServicio;
import ar.com.zalvafen.shiva.base.mapeadores.MapeadorJMS;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.AcuerdoLegado;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jms.JmsException;

/**
 * Clase que define el servicio de las consultas de cliente, acuerdo
 */
public class FacJmsSyncServicioImpl implements IFacJmsSyncServicio {

	/**
	 * Sends a serialized request to a named destination and returns the reply string, which every
	 * query shares; callers treat a null reply as a timeout.
	 */
	@Autowired
	IControlJms facConsultasControlMQ;

	/**
	 * Serializes requests and deserializes replies for consultarAcuerdo and
	 * consultarAcuerdoxLinea.
	 */
	@Autowired
	MapeadorJMS facConsultaAcuerdoMapeoJMS;

	/**
	 * A separate mapper bean used only by the by-client query, although it handles the same
	 * FacConsultaAcuerdoEntrada and FacConsultaAcuerdoSalida types.
	 */
	@Autowired
	MapeadorJMS facConsultaAcuerdoxClienteMapeoJMS;

	/**
	 * Mapper for the client-by-agreement query, producing FacConsultaClienteSalida.
	 */
	@Autowired
	MapeadorJMS facConsultaClienteMapeoJMS;

	/**
	 * Consulta datos del acuerdo de facturacion
	 * 
	 * @param numeroAcuerdo
	 * @return {@link FacConsultaAcuerdoSalida}, o null si no hay registros
	 */
	@Override
	public FacConsultaAcuerdoSalida consultarAcuerdo(Long numeroAcuerdo) throws JmsExcepcion {

		// Looks up one agreement by number. A null numeroAcuerdo fails at toString with a
		// NullPointerException, which the catch below turns into JmsExcepcion.
		FacConsultaAcuerdoEntrada jms = null;
		String mensajeAEnviar = null;
		String mensajeRecibido = null;
		FacConsultaAcuerdoSalida salida = null;

		try {

			// Datos de entrada
			jms = new FacConsultaAcuerdoEntrada();
			// Only the agreement number and the issue date vary between calls; the other fields
			// are constants, and they differ between the queries only in CustIntrnlNbr,
			// CmnRtnInptCd, RtrvlCode and UserOwnerInd.
			jms.setTipoTelefonia("");
			jms.setTipoServicio("A");
			jms.setNumeroLinea("");
			jms.setNumeroCliente("0");
			jms.setNumeroAcuerdo(numeroAcuerdo.toString());
			jms.setCustIntrnlNbr("");
			jms.setApellCli("");
			jms.setNomCli("");
			jms.setNomCalle("");
			jms.setNomCiudad("");
			jms.setCuit("0");
			// The issue date is recomputed from Utilidad.obtenerFechaJuliana on each call.
			jms.setFechaEmision(Utilidad.obtenerFechaJuliana());
			// Together with RtrvlCode 3 below, this is the only request content separating this
			// query from consultarClientexAcuerdo, which sends RtrvlCode 1.
			jms.setCmnRtnInptCd("I");
			jms.setRtrvlCode("3");
			jms.setUserOwnerInd("");
			jms.setFstTimeLkupInd("Y");
			jms.setNatServNbr1("");
			jms.setInvArgtId1("0");
			jms.setProdBilgId("");
			jms.setBilgElmtCd("");
			jms.setCpiIdDsp("0");
			jms.setAddlRecInd("");

			// Serializar el objeto para enviar el mensaje
			mensajeAEnviar = facConsultaAcuerdoMapeoJMS.serializar(jms, true);

			// The destination name is read from properties on each call; all four queries use the
			// same property.
			mensajeRecibido = facConsultasControlMQ.consultar(mensajeAEnviar, Propiedades.SHIVA_PROPIEDADES.getString("mq.fac.consultas.contrato"));

			// Compruebo si la respuesta fue exitosa
			if (mensajeRecibido == null) {

				// No se pudo procesar el mensaje de respuesta
				throw new JmsExcepcion("Tiempo agotado: No se ha podido recibir la respuesta");
			} else {

				// Se creo mensaje, se deserializa a un objeto
				salida = (FacConsultaAcuerdoSalida) facConsultaAcuerdoMapeoJMS.deserializar(mensajeRecibido, true, true);

				// An error indicator of Y (any case) means failure, except code 9980 with a record
				// count of 0, which means no match. Example: indicator y, code 9980, count 0
				// returns null; the same with count 1 is logged and throws.
				if ("Y".equalsIgnoreCase(salida.getRetorno().getIndicadorError())) {
					if (("9980".equalsIgnoreCase(salida.getRetorno().getCodigoError())) && ("0".equalsIgnoreCase(salida.getRetorno().getCantRegistrosRetornados()))) {
						return null;
					} else {
						// The whole reply header is logged, but only the error code goes into the
						// exception message.
						Traza.error(getClass(), "Se ha retornado el mensaje con error: " + salida.getRetorno().toString());
						throw new JmsExcepcion("Se ha retornado el mensaje con error: " + salida.getRetorno().getCodigoError());
					}
				} else {
					return salida;
				}
			}

		} catch (Exception e) {
			// Any exception from the try block is caught here, including the JmsExcepcion thrown
			// for a missing or error reply. Callers therefore receive a new JmsExcepcion whose
			// message is the service-error prefix followed by the original message. No cause is
			// passed, only the text.
			throw new JmsExcepcion("Se ha producido un error del servicio: " + e.getMessage());
		}

	}

	/**
	 * Consulta datos del acuerdo de facturacion por linea
	 * 
	 * @param numeroLinea
	 * @return {@link FacConsultaAcuerdoSalida}, o null si no hay registros
	 */
	@Override
	public FacConsultaAcuerdoSalida consultarAcuerdoxLinea(String numeroLinea) throws JmsExcepcion {

		// Looks up agreements by line number with the same flow and mapper as consultarAcuerdo;
		// the line number is the only value the caller supplies.
		FacConsultaAcuerdoEntrada jms = null;
		String mensajeAEnviar = null;
		String mensajeRecibido = null;
		FacConsultaAcuerdoSalida salida = null;

		try {

			// Datos de entrada
			jms = new FacConsultaAcuerdoEntrada();
			jms.setTipoTelefonia("");
			jms.setTipoServicio("A");
			jms.setNumeroLinea(numeroLinea);
			jms.setNumeroCliente("0");
			jms.setNumeroAcuerdo("0");
			// Differs from consultarAcuerdo in CustIntrnlNbr 0, input code A and owner indicator
			// O.
			jms.setCustIntrnlNbr("0");
			jms.setApellCli("");
			jms.setNomCli("");
			jms.setNomCalle("");
			jms.setNomCiudad("");
			jms.setCuit("0");
			jms.setFechaEmision(Utilidad.obtenerFechaJuliana());
			jms.setCmnRtnInptCd("A");
			jms.setRtrvlCode("3");
			jms.setUserOwnerInd("O");
			jms.setFstTimeLkupInd("Y");
			jms.setNatServNbr1("");
			jms.setInvArgtId1("0");
			jms.setProdBilgId("");
			jms.setBilgElmtCd("");
			jms.setCpiIdDsp("0");
			jms.setAddlRecInd("");

			// Serializar el objeto para enviar el mensaje
			mensajeAEnviar = facConsultaAcuerdoMapeoJMS.serializar(jms, true);

			mensajeRecibido = facConsultasControlMQ.consultar(mensajeAEnviar, Propiedades.SHIVA_PROPIEDADES.getString("mq.fac.consultas.contrato"));

			// Compruebo si la respuesta fue exitosa
			if (mensajeRecibido == null) {

				// No se pudo procesar el mensaje de respuesta
				throw new JmsExcepcion("Tiempo agotado: No se ha podido recibir la respuesta");
			} else {

				// Se creo mensaje, se deserializa a un objeto
				salida = (FacConsultaAcuerdoSalida) facConsultaAcuerdoMapeoJMS.deserializar(mensajeRecibido, true, true);

				// Same 9980 and zero-record rule as consultarAcuerdo: no match gives null, and any
				// other error throws.
				if ("Y".equalsIgnoreCase(salida.getRetorno().getIndicadorError())) {
					if (("9980".equalsIgnoreCase(salida.getRetorno().getCodigoError())) && ("0".equalsIgnoreCase(salida.getRetorno().getCantRegistrosRetornados()))) {
						return null;
					} else {
						Traza.error(getClass(), "Se ha retornado el mensaje con error: " + salida.getRetorno().toString());
						throw new JmsExcepcion("Se ha retornado el mensaje con error: " + salida.getRetorno().getCodigoError());
					}
				} else {
					return salida;
				}
			}

		} catch (Exception e) {
			// Wraps every failure, including the timeout and error-reply exceptions above, into
			// one service-error JmsExcepcion.
			throw new JmsExcepcion("Se ha producido un error del servicio: " + e.getMessage());
		}

	}

	/**
	 * Consulta datos del acuerdo de facturacion por cliente
	 * 
	 * @param numeroCliente
	 * @return {@link FacConsultaAcuerdoSalida}, o null si no hay registros
	 */
	@Override
	public FacConsultaAcuerdoSalida consultarAcuerdoxCliente(Long numeroCliente) throws JmsExcepcion {

		// Lists the agreements of a client; buscarPrimerAcuerdoActivo takes its candidate list
		// from this result. A null numeroCliente throws at toString and is wrapped below.
		FacConsultaAcuerdoEntrada jms = null;
		String mensajeAEnviar = null;
		String mensajeRecibido = null;
		FacConsultaAcuerdoSalida salida = null;

		try {

			// Datos de entrada
			jms = new FacConsultaAcuerdoEntrada();
			jms.setTipoTelefonia("");
			jms.setTipoServicio("A");
			jms.setNumeroLinea("");
			jms.setNumeroCliente(numeroCliente.toString());
			jms.setNumeroAcuerdo("0");
			jms.setCustIntrnlNbr("");
			jms.setApellCli("");
			jms.setNomCli("");
			jms.setNomCalle("");
			jms.setNomCiudad("");
			jms.setCuit("0");
			jms.setFechaEmision(Utilidad.obtenerFechaJuliana());
			// Input code B distinguishes this request from the by-number (I) and by-line (A) ones.
			jms.setCmnRtnInptCd("B");
			jms.setRtrvlCode("3");
			jms.setUserOwnerInd("");
			jms.setFstTimeLkupInd("Y");
			jms.setNatServNbr1("");
			jms.setInvArgtId1("0");
			jms.setProdBilgId("");
			jms.setBilgElmtCd("");
			jms.setCpiIdDsp("0");
			jms.setAddlRecInd("");

			// Serializar el objeto para enviar el mensaje
			mensajeAEnviar = facConsultaAcuerdoxClienteMapeoJMS.serializar(jms, true);

			// Serialization and deserialization both go through
			// facConsultaAcuerdoxClienteMapeoJMS, so a change to this query's reply layout belongs
			// in that mapper and not in facConsultaAcuerdoMapeoJMS.
			mensajeRecibido = facConsultasControlMQ.consultar(mensajeAEnviar, Propiedades.SHIVA_PROPIEDADES.getString("mq.fac.consultas.contrato"));

			// Compruebo si la respuesta fue exitosa
			if (mensajeRecibido == null) {

				// No se pudo procesar el mensaje de respuesta
				throw new JmsExcepcion("Tiempo agotado: No se ha podido recibir la respuesta");
			} else {

				// Se creo mensaje, se deserializa a un objeto
				salida = (FacConsultaAcuerdoSalida) facConsultaAcuerdoxClienteMapeoJMS.deserializar(mensajeRecibido, true, true);

				// A null return here means the client has no agreements, which the caller treats
				// as no result.
				if ("Y".equalsIgnoreCase(salida.getRetorno().getIndicadorError())) {
					if (("9980".equalsIgnoreCase(salida.getRetorno().getCodigoError())) && ("0".equalsIgnoreCase(salida.getRetorno().getCantRegistrosRetornados()))) {
						return null;
					} else {
						Traza.error(getClass(), "Se ha retornado el mensaje con error: " + salida.getRetorno().toString());
						throw new JmsExcepcion("Se ha retornado el mensaje con error: " + salida.getRetorno().getCodigoError());
					}
				} else {
					return salida;
				}
			}

		} catch (Exception e) {
			// Failures reach the caller only as this wrapped JmsExcepcion.
			throw new JmsExcepcion("Se ha producido un error del servicio: " + e.getMessage());
		}
	}

	/**
	 * Consulta datos del cliente de facturacion por acuerdo
	 * 
	 * @param numeroAcuerdo
	 * @return {@link FacConsultaClienteSalida}, o null si no hay registros
	 */
	@Override
	public FacConsultaClienteSalida consultarClientexAcuerdo(String numeroAcuerdo) throws JmsExcepcion {

		// Looks up client data for an agreement number given as a String; a null argument throws
		// at toString and is wrapped below.
		FacConsultaClienteEntrada jms = null;
		String mensajeAEnviar = null;
		String mensajeRecibido = null;
		FacConsultaClienteSalida salida = null;

		try {

			// Datos de entrada
			jms = new FacConsultaClienteEntrada();
			jms.setTipoTelefonia("");
			jms.setTipoServicio("A");
			jms.setNumeroLinea("");
			jms.setNumeroCliente("0");
			jms.setNumeroAcuerdo(numeroAcuerdo.toString());
			jms.setCustIntrnlNbr("");
			jms.setApellCli("");
			jms.setNomCli("");
			jms.setNomCalle("");
			jms.setNomCiudad("");
			jms.setCuit("0");
			jms.setFechaEmision(Utilidad.obtenerFechaJuliana());
			jms.setCmnRtnInptCd("I");
			// Retrieval code 1 is the only request field that differs from consultarAcuerdo; the
			// request and reply types and the mapper differ as well.
			jms.setRtrvlCode("1");
			jms.setUserOwnerInd("");
			jms.setFstTimeLkupInd("Y");
			jms.setNatServNbr1("");
			jms.setInvArgtId1("0");
			jms.setProdBilgId("");
			jms.setBilgElmtCd("");
			jms.setCpiIdDsp("0");
			jms.setAddlRecInd("");

			// Serializar el objeto para enviar el mensaje
			mensajeAEnviar = facConsultaClienteMapeoJMS.serializar(jms, true);

			mensajeRecibido = facConsultasControlMQ.consultar(mensajeAEnviar, Propiedades.SHIVA_PROPIEDADES.getString("mq.fac.consultas.contrato"));

			// Compruebo si la respuesta fue exitosa
			if (mensajeRecibido == null) {
				// No se pudo procesar el mensaje de respuesta
				throw new JmsExcepcion("Tiempo agotado: No se ha podido recibir la respuesta");
			} else {
				// Se creo mensaje, se deserializa a un objeto

				salida = (FacConsultaClienteSalida) facConsultaClienteMapeoJMS.deserializar(mensajeRecibido, true, true);

				// Same reply rule as the other queries: 9980 with zero records gives null, and any
				// other error throws.
				if ("Y".equalsIgnoreCase(salida.getRetorno().getIndicadorError())) {
					if (("9980".equalsIgnoreCase(salida.getRetorno().getCodigoError())) && ("0".equalsIgnoreCase(salida.getRetorno().getCantRegistrosRetornados()))) {
						return null;
					} else {
						Traza.error(getClass(), "Se ha retornado el mensaje con error: " + salida.getRetorno().toString());
						throw new JmsExcepcion("Se ha retornado el mensaje con error: " + salida.getRetorno().getCodigoError());
					}
				} else {
					return salida;
				}
			}

		} catch (Exception e) {
			// Any failure is rethrown as a service-error JmsExcepcion that keeps only the original
			// message.
			throw new JmsExcepcion("Se ha producido un error del servicio: " + e.getMessage());
		}
	}

	/**
	 * Buscamos el primer acuerdo activo
	 * 
	 * @param idClienteLegado
	 *            Identificador del cliente en el Legado
	 * @return {@link AcuerdoLegado}
	 * @throws JmsExcepcion
	 */
	@Override
	public AcuerdoLegado buscarPrimerAcuerdoActivo(Long idClienteLegado) throws JmsExcepcion {
		// Returns the first agreement in list order that passes the date filter and whose own
		// lookup reports state ACTIVO or INCOMUNICADO. Returns null when the client has no
		// agreements or none qualifies.
		AcuerdoLegado acuerdoLegado = null;
		try {
			// A null result here (no records) skips the loop, and the method returns null.
			FacConsultaAcuerdoSalida consultarAcuerdoxCliente = consultarAcuerdoxCliente(idClienteLegado);

			if (!Validaciones.isObjectNull(consultarAcuerdoxCliente)) {
				List<FacConsultaAcuerdoSalida.AcuerdoFacturacion> listaAcuerdos = consultarAcuerdoxCliente.getListaAcuerdoFacturacion();

				if (Validaciones.isCollectionNotEmpty(listaAcuerdos)) {
					for (FacConsultaAcuerdoSalida.AcuerdoFacturacion acuerdo : listaAcuerdos) {
						FacConsultaAcuerdoSalida salida = null;
						EstadoAcuerdoFacturacionEnum estadoAcuerdo = null;

						// Candidate filter: both dates present, end date exactly 9999365 after
						// trimming, and last invoice date not 0001001. Each candidate costs a
						// second queue round trip, repeated per agreement until one matches.
						if (!Validaciones.isObjectNull(acuerdo) && !Validaciones.isNullOrEmpty(acuerdo.getFechaFinalizacionAcuerdoFactura()) && !Validaciones.isNullOrEmpty(acuerdo.getFechaUltimaFactura())
								&& "9999365".equalsIgnoreCase(acuerdo.getFechaFinalizacionAcuerdoFactura().trim())
								&& !"0001001".equalsIgnoreCase(acuerdo.getFechaUltimaFactura().trim())) {
							// A JmsExcepcion from this per-agreement query propagates and ends the
							// search, even when later agreements would qualify.
							salida = consultarAcuerdo(acuerdo.getNumeroAcuerdo());

							if (!Validaciones.isObjectNull(salida)) {
								// Only the first agreement of the detailed reply is inspected.
								estadoAcuerdo = salida.getPrimerAcuerdoFacturacion().getEstadoAcuerdo();

								// Asignamos los valores retornados si el
								// acuerdo posee estado activo o incomunicado
								if (!Validaciones.isObjectNull(estadoAcuerdo) && (EstadoAcuerdoFacturacionEnum.ACTIVO.codigo().equals(estadoAcuerdo.codigo())
										|| EstadoAcuerdoFacturacionEnum.INCOMUNICADO.codigo().equals(estadoAcuerdo.codigo()))) {
									acuerdoLegado = new AcuerdoLegado();
									acuerdoLegado.setNumero(acuerdo.getNumeroAcuerdo());
									// The state is looked up again by its code instead of reusing
									// estadoAcuerdo directly.
									acuerdoLegado.setEstado(EstadoAcuerdoFacturacionEnum.getEnumByCodigo(estadoAcuerdo.codigo()));
									// The system is set to MIC for every result.
									acuerdoLegado.setSistema(SistemaEnum.MIC);
									acuerdoLegado.setIdClienteLegado(idClienteLegado);
									
									return acuerdoLegado;
								}
							}
						}
					}
				}
			}
			// Reached only when nothing matched, so acuerdoLegado is still null.
			return acuerdoLegado;
		} catch (JmsException e) {
			// The catch names Spring's unchecked JmsException, not the checked JmsExcepcion, and
			// rethrows it unchanged; JmsExcepcion leaves through the throws clause.
			throw e;
		}
	}

	// GETTERS AND SETTERS

	public IControlJms getFacConsultasControlMQ() {
		return facConsultasControlMQ;
	}

	/**
	 * The setters let the queue client and mappers be wired without field injection; they must be
	 * called before any query.
	 */
	public void setFacConsultasControlMQ(IControlJms facConsultasControlMQ) {
		this.facConsultasControlMQ = facConsultasControlMQ;
	}

	public MapeadorJMS getFacConsultaAcuerdoMapeoJMS() {
		return facConsultaAcuerdoMapeoJMS;
	}

	/**
	 * Replacing this mapper changes both the by-number and the by-line queries, and so also the
	 * per-agreement checks in buscarPrimerAcuerdoActivo.
	 */
	public void setFacConsultaAcuerdoMapeoJMS(MapeadorJMS facConsultaAcuerdoMapeoJMS) {
		this.facConsultaAcuerdoMapeoJMS = facConsultaAcuerdoMapeoJMS;
	}

	public MapeadorJMS getFacConsultaClienteMapeoJMS() {
		return facConsultaClienteMapeoJMS;
	}

	/**
	 * Only consultarClientexAcuerdo uses this mapper.
	 */
	public void setFacConsultaClienteMapeoJMS(MapeadorJMS facConsultaClienteMapeoJMS) {
		this.facConsultaClienteMapeoJMS = facConsultaClienteMapeoJMS;
	}

	public MapeadorJMS getFacConsultaAcuerdoxClienteMapeoJMS() {
		return facConsultaAcuerdoxClienteMapeoJMS;
	}

	/**
	 * Only the by-client query uses this mapper, and through it buscarPrimerAcuerdoActivo.
	 */
	public void setFacConsultaAcuerdoxClienteMapeoJMS(MapeadorJMS facConsultaAcuerdoxClienteMapeoJMS) {
		this.facConsultaAcuerdoxClienteMapeoJMS = facConsultaAcuerdoxClienteMapeoJMS;
	}
}
