package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.mail.Mail;
import ar.com.zalvafen.shiva.base.mail.MailServicio;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.batch.ControlHilosCobrosBatchRunner;
import ar.com.zalvafen.shiva.negocio.bean.ControlDeHilosCobros;
import ar.com.zalvafen.shiva.negocio.servicios.IControlHilosCobrosServicio;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroDao;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.Filtro;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Batch service that mails two reports: processing threads running past a time limit, and cobros
 * sitting in given workflow states. The cobros report goes out only at configured hours.
 */
@Service
public class ControlHilosCobrosServicioImpl implements IControlHilosCobrosServicio{

	
	@Autowired
	ICobroDao cobroDao;

	
	@Autowired
	private MailServicio mailServicio;

	public ICobroDao getCobroDao() {
		return cobroDao;
	}

	public void setCobroDao(ICobroDao cobroDao) {
		this.cobroDao = cobroDao;
	}

	/**
	 * Método que se encarga de llamar a las demas métodos para la funcionalidad
	 * del hilo.
	 * 
	 * @param tiempoLimite
	 *            - Valor en hora de tiempo limte de proceso.
	 * @param estadosCobro - Estados de cobro a buscar
	 * @param destinatario - A quien se enviar el mail
	 * @param destinatarioCC - A quien se enviar el mail en copia
	 * @throws NegocioExcepcion
	 */
	@Override
	public void iniciarProcesoDeControlDeHilos(Integer tiempoLimite,String estadosCobro, String destinatario, String destinatarioCC,
			String horaEnvioMailCobrosPendientes) throws NegocioExcepcion {

			List<ControlDeHilosCobros> listaCobros = new ArrayList<ControlDeHilosCobros>();
			List<ControlDeHilosCobros> listaHilos = new ArrayList<ControlDeHilosCobros>();
			
			Traza.advertencia(ControlHilosCobrosBatchRunner.class,
					"---- Se inicia la busqueda de hilos que llevan más de "
							+ tiempoLimite + " hora/s de procesamiento");
			// 1) Buscar el id Operacion y fecha inicio Hilo
			listaHilos = buscarHilosEnProceso(tiempoLimite);

			// 2) Enviar un correo electronico con los datos encontrados (id
			// operacion y fecha inicio hilo)
			enviarMail(listaHilos, null, destinatario, destinatarioCC,
					tiempoLimite);
			
			// Comma-separated hours of day, e.g. "9,15", compared in GMT-3 rather than the server
			// zone. Entries are not trimmed, so " 15" makes Integer.valueOf throw
			// NumberFormatException. An hour listed twice sends the cobros mail twice in the same
			// run.
			String [] horaEnvioMails = horaEnvioMailCobrosPendientes.split(",");
			//Se guarda la fecha actual
			Calendar fechaActual = Calendar.getInstance();
			//Se setea al GTM
			fechaActual.setTimeZone(TimeZone.getTimeZone("GMT-3:00"));
			
			//Recorro la lista obtenida al leer la cadena de texto
			for (String string : horaEnvioMails) {
				//Convierto el String a un int
				int hora = Integer.valueOf(string);
				//Compruebo que la hora obtenida sea igual a la hora configurada
				if(hora == fechaActual.get(Calendar.HOUR_OF_DAY)){
					
					Traza.advertencia(ControlHilosCobrosBatchRunner.class,
							"---- Se inicia la busqueda de cobros en proceso ");
					//Cuando coincide busco todos los cobros posibles para enviar por mail
					listaCobros = buscarCobrosEnProceso(estadosCobro);
					// A null thread list makes enviarMail build only the cobros subject and body.
					enviarMail(null, listaCobros, destinatario, destinatarioCC, tiempoLimite);
				}
			}
	}

	/**
	 * Builds one HTML mail from whichever lists are non-empty and sends it. Nothing is sent when
	 * both are null or empty. Each item's idle time is set and the lists are sorted in place.
	 */
	private void enviarMail(List<ControlDeHilosCobros> listaHilos,
			List<ControlDeHilosCobros> listaCobros, String destinatario,
			String destinatarioCC, Integer tiempoLimite) {

		Mail mail = null;
		String asunto = "";
		boolean enviarMail = false;
		// One reference instant for the whole list, so every idle time is measured against the
		// same now.
		Date fechaActual = new Date();
		String tiempoSinProcesar = "";
		long diferenciaEnMilisegundos = 0;

		StringBuffer cuerpo = new StringBuffer();
		
		if (Validaciones.isCollectionNotEmpty(listaHilos)) {

			
			Traza.advertencia(ControlHilosCobrosBatchRunner.class,
					"---- Se encontraron [" + listaHilos.size() + "]");
			asunto = Propiedades.MENSAJES_PROPIEDADES
					.getString("titulo.nombre.app")
					+ " - "
					+ Propiedades.MENSAJES_PROPIEDADES
							.getString("mail.asunto.control.hilos");

			cuerpo.append(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES
					.getString("mail.cuerpo.control.hilos") +" <br> <br>",
					tiempoLimite.toString()));

			for (ControlDeHilosCobros hilo : listaHilos) {
				// Idle time is now minus thread start, so the start date must be non-null.
				diferenciaEnMilisegundos = fechaActual.getTime()
						- hilo.getFechaInicioHilo().getTime();
				hilo.setDiferenciaEnMilisegundos(diferenciaEnMilisegundos);
			}

			// Must come after the loop above, because the comparator reads the idle time just set.
			// A null value would fail in compareTo.
			listaHilos = ordenarLista(listaHilos);
			
			
			for (ControlDeHilosCobros hilo : listaHilos) {
				tiempoSinProcesar = calcularTiempoSinProcesar(hilo
						.getDiferenciaEnMilisegundos());
				
				cuerpo.append("<b>[ID OPERACION]:</b> "
						+ hilo.getIdOperacion()
						+ "<br><b> [FECHA INICIO DEL HILO]: </b>"
						+ hilo.getFechaInicioHilo()
						+ "<br><b>[TIEMPO DE INACTIVIDAD DEL HILO]: </b>"
						+ tiempoSinProcesar + " <br><br>");

				Traza.advertencia(ControlHilosCobrosBatchRunner.class,
						"----[ID OPERACION]:" + hilo.getIdOperacion()
								+ " [FECHA INICIO DEL HILO]: "
								+ hilo.getFechaInicioHilo()
								+ "[TIEMPO DE INACTIVIDAD DEL HILO]: "
								+ tiempoSinProcesar);
			}
			enviarMail = true;
		}
		if (Validaciones.isCollectionNotEmpty(listaCobros)) {
			// Fresh instant for the cobros. Their idle time runs from the last workflow change,
			// not from thread start.
			fechaActual = new Date();
			diferenciaEnMilisegundos = 0;
			asunto = Propiedades.MENSAJES_PROPIEDADES
			.getString("titulo.nombre.app")
			+ " - "
			+ Propiedades.MENSAJES_PROPIEDADES
					.getString("mail.asunto.control.hilos.estados.cobros");
			
			for (ControlDeHilosCobros cobro : listaCobros) {
				diferenciaEnMilisegundos = fechaActual.getTime()
						- cobro.getFechaUltimaModificacionWF().getTime();
				cobro.setDiferenciaEnMilisegundos(diferenciaEnMilisegundos);
			}

			listaCobros = ordenarLista(listaCobros);
			
			for (ControlDeHilosCobros cobro : listaCobros) {
			
				System.out.println("[ID OPERACION]: "+ cobro.getIdOperacion() + " TIEMPO EN MILISEGUNDOS: "+ cobro.getDiferenciaEnMilisegundos());
				tiempoSinProcesar = calcularTiempoSinProcesar(cobro
						.getDiferenciaEnMilisegundos());
				
				cuerpo.append("<b>[ID OPERACION]:</b> "
						+ cobro.getIdOperacion() + "<br><b> [ESTADO]:</b> "
						+ cobro.getEstadoCobro()
						+ "<br> <b>[FECHA ULTIMO ESTADO DE COBRO]:</b> "
						+ cobro.getFechaUltimaModificacionWF()
						+ "<br><b>[TIEMPO DE INACTIVIDAD DEL COBRO]: </b>"
						+ tiempoSinProcesar + " <br><br> ");
				Traza.advertencia(ControlHilosCobrosBatchRunner.class,
						"----[ID OPERACION]:" + cobro.getIdOperacion()
								+ " [FECHA ULTIMO ESTADO DE COBRO]: "
								+ cobro.getFechaUltimaModificacionWF());
				System.out.println(cuerpo);
				enviarMail = true;
			}

		}
		// Set only when a list had entries, so an empty run sends no mail.
		if (enviarMail) {
			mail = new Mail(destinatario, destinatarioCC, asunto,
					new StringBuffer(cuerpo));
			mailServicio.sendMail(mail);
			
		}
	}

	/**
	 * Método encargado de ordenar la lista obtenida mediante la consulta.
	 * 
	 * @param listaControlCobros
	 * @return la lista ya ordenada.
	 */
	private List<ControlDeHilosCobros> ordenarLista(
			List<ControlDeHilosCobros> listaControlCobros) {
		
		// Tomamos la lista y se ordena.
		Collections.sort(listaControlCobros, new Comparator<ControlDeHilosCobros>() {
			@Override
			public int compare(ControlDeHilosCobros o1, ControlDeHilosCobros o2) {
				
				// Devolvemos el mas alto primero
				return o2.getDiferenciaEnMilisegundos().compareTo(
						o1.getDiferenciaEnMilisegundos());
			}
		});

		// Sorted in place: the returned list is the same instance passed in, now with the longest
		// idle time first.
		return listaControlCobros;
	}

	/**
	 * Método encargado de calcular el tiempo que tiene el hilo sin procesar.
	 * 
	 * @param differenceInMillis
	 * @return String con la cantidad de horas, minutos y segundos, pudiendo
	 *         contener también los días si corresponde.
	 */
	private String calcularTiempoSinProcesar(long differenceInMillis) {

		int dias = 0;

		// The template receives hours, minutes and seconds, in that order.
		String tiempoSinProcesar = Propiedades.MENSAJES_PROPIEDADES
				.getString("mail.cuerpo.control.hilos.cobros.tiempo.sin.procesar");
		long horas = 0;
		long minutos = 0;
		// Each loop body below runs once, since after the modulo the value is under the limit.
		// Example: 90061000 ms gives 90061 s, then 1501 min 1 s, then 25 h 1 min, then 1 day 1 h.
		long segundos = differenceInMillis / 1000;

		// Minutos
		while (segundos >= 60) {
			if ((segundos / 60) == 0) {
				minutos += (segundos / 60);
			} else {
				minutos += (segundos / 60);
				segundos %= 60;
			}
		}

		// Horas
		while (minutos >= 60) {
			if ((minutos / 60) == 0) {
				horas += (minutos / 60);
			} else {
				horas += (minutos / 60);
				minutos %= 60;
			}
		}

		// Días
		while (horas >= 24) {
			if ((horas / 24) == 0) {
				dias += (horas / 24);
			} else {
				dias += (horas / 24);
				horas %= 24;
			}
		}

		// Days are prefixed outside the template only when at least one whole day has passed.
		if (dias > 0) {
			tiempoSinProcesar = dias + " dia/s " + tiempoSinProcesar;
		}

		// Se reemplaza en el cuerpo de mensaje.
		return Utilidad.reemplazarMensajes(tiempoSinProcesar,
				String.valueOf(horas), String.valueOf(minutos),
				String.valueOf(segundos));
	}

	/**
	 * Método encargado de invocar al servicio que se comunica con el DAO que
	 * realiza la busqueda de hilos.
	 * 
	 * @param tiempoLimite
	 * @return Lista de ControlDeHilosCobros
	 * @throws NegocioExcepcion
	 */
	public List<ControlDeHilosCobros> buscarHilosEnProceso(Integer tiempoLimite)
			throws NegocioExcepcion {

		List<ControlDeHilosCobros> listaHilos = new ArrayList<ControlDeHilosCobros>();

		try {
			// Persistence failures are rethrown as NegocioExcepcion keeping the cause. The DAO's
			// list is returned as is.
			listaHilos = cobroDao.buscarHilosEnProceso(tiempoLimite);

		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}

		return listaHilos;
	}

	/**
	 * estadosCobro is a comma-separated list of Estado names, passed as split without trimming.
	 * Names that getEnumByName does not resolve are dropped without error. If none resolve, the
	 * DAO receives an empty list.
	 */
	public List<ControlDeHilosCobros> buscarCobrosEnProceso(String estadosCobro)
			throws NegocioExcepcion {

		List<ControlDeHilosCobros> listaCobros = new ArrayList<ControlDeHilosCobros>();
		String[] estados = estadosCobro.split(",");
		List<Estado> listaEstadosEnum = new ArrayList<Estado>();

		for (String string : estados) {
			Estado estado = Estado.getEnumByName(string);
			if (!Validaciones.isObjectNull(estado)) {
				listaEstadosEnum.add(estado);
			}
		}


		try {

			listaCobros = cobroDao.buscarCobrosEnProceso(listaEstadosEnum);

		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}

		return listaCobros;
	}

	
	@Override
	public DTO buscar(Integer id) throws NegocioExcepcion {
		return null;
	}

	@Override
	public Collection<DTO> listar(Filtro filtro) throws NegocioExcepcion {
		return null;
	}

	@Override
	public Long crear(DTO dto) throws NegocioExcepcion {
		return null;
	}

	@Override
	public void modificar(DTO dto) throws NegocioExcepcion {

	}

	@Override
	public void anular(DTO dto) throws NegocioExcepcion {

	}

	@Override
	public String getDatosModificados(DTO dto) throws NegocioExcepcion {
		return null;
	}

	@Override
	public void verificarConcurrencia(Serializable id, Long timeStamp)
			throws NegocioExcepcion {
	}




}
