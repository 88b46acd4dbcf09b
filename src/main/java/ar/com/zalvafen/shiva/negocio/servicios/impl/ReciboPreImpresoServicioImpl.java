/*
 * Validates and saves the entry date and compensations of preprinted receipts, and annuls
 * receipts, moving each one through the receipt workflow service. Public methods run in a
 * transaction that rolls back on any exception; validarFechaIngreso is the exception and runs
 * read-only. The writing methods first compare the screen timeStamp with the workflow's last
 * modification, so a receipt changed by someone else in the meantime is rejected.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ConcurrenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.servicios.IReciboPreImpresoServicio;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.IWorkflowRecibosPreImpresos;
import ar.com.zalvafen.shiva.persistencia.dao.IReciboPreImpresoDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvTalCompensacion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvTalReciboPreImpreso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ReciboPreImpresoDto;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import org.apache.commons.lang.time.DateUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Recibos preimpresos de los talonarios. Un recibo sin valores esta pendiente, o con compensaciones
 * si tiene alguna; anular solo es posible estando pendiente (lo controla el workflow).
 */
@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
public class ReciboPreImpresoServicioImpl implements IReciboPreImpresoServicio {

	@Autowired
	private IReciboPreImpresoDao reciboPreImpresoDao;

	@Autowired
	private IWorkflowRecibosPreImpresos workflowRecibosPreImpresos;

	/**
	 * La fecha de ingreso no puede ser posterior a hoy ni anterior a la asignacion del talonario al
	 * gestor. Sin fecha no hay error (eso lo controla la rendicion).
	 */
	@Override
	@Transactional(readOnly = true)
	public String validarFechaIngreso(ReciboPreImpresoDto recibo) throws NegocioExcepcion {
		Date fechaIngreso;
		try {
			// An unparsable date is returned as a message rather than thrown, because this method
			// returns the error text, or null when the date is valid.
			fechaIngreso = Utilidad.parseDatePickerString(recibo.getFechaIngreso());
		} catch (ParseException e) {
			return "La fecha de ingreso del recibo " + recibo.getNroRecibo() + " no es una fecha valida";
		}
		if (fechaIngreso == null) {
			return null;
		}
		// Both sides are truncated to the day, so any time today passes and tomorrow is rejected.
		if (DateUtils.truncate(fechaIngreso, Calendar.DATE).after(DateUtils.truncate(new Date(), Calendar.DATE))) {
			return "La fecha de ingreso del recibo " + recibo.getNroRecibo() + " no puede ser posterior a la fecha actual";
		}
		// The receipt is looked up only after the date checks pass. A missing receipt, talonario
		// or assignment date leaves the lower bound unchecked.
		ShvTalReciboPreImpreso modelo = buscar(recibo.getNroRecibo());
		Date fechaAsignacion = modelo == null || modelo.getTalonario() == null ? null : modelo.getTalonario().getFechaAsignacion();
		// Only the assignment date is truncated here, so an entry dated the same day as the
		// assignment is accepted.
		if (fechaAsignacion != null && fechaIngreso.before(DateUtils.truncate(fechaAsignacion, Calendar.DATE))) {
			return "La fecha de ingreso del recibo " + recibo.getNroRecibo()
					+ " no puede ser anterior a la asignacion del talonario (" + Utilidad.formatDatePicker(fechaAsignacion) + ")";
		}
		return null;
	}

	/**
	 * Guarda la fecha de ingreso y las compensaciones del recibo, y lo pasa a "con compensaciones" o de
	 * vuelta a "pendiente" segun corresponda.
	 */
	@Override
	public void guardarCompensaciones(ReciboPreImpresoDto recibo, String usuario) throws NegocioExcepcion {
		ShvTalReciboPreImpreso modelo = buscar(recibo.getNroRecibo());
		if (modelo == null) {
			throw new NegocioExcepcion("No existe el recibo " + recibo.getNroRecibo());
		}
		// Concurrency is checked before any field is touched, so a stale screen changes nothing.
		verificarConcurrencia(modelo, recibo.getTimeStamp());
		// Builds the audit text passed to the workflow. The date part is added only when the date
		// changed, while the compensation counts are always added.
		StringBuilder datos = new StringBuilder();
		try {
			// Here an unparsable date is thrown as NegocioExcepcion, unlike validarFechaIngreso,
			// which returns it as a message.
			Date fechaIngreso = Utilidad.parseDatePickerString(recibo.getFechaIngreso());
			if (!sonIguales(fechaIngreso, modelo.getFechaIngreso())) {
				datos.append("[Fecha Ingreso](Valor Original: ").append(Utilidad.formatDatePicker(modelo.getFechaIngreso()))
						.append(")(Valor Modificado: ").append(recibo.getFechaIngreso()).append(")");
				modelo.setFechaIngreso(fechaIngreso);
			}
		} catch (ParseException e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		// A null set from the screen means no compensations, so every existing one is removed.
		Set<ShvTalCompensacion> compensaciones = recibo.getCompensaciones() == null ? new HashSet<ShvTalCompensacion>()
				: recibo.getCompensaciones();
		for (ShvTalCompensacion compensacion : compensaciones) {
			// Each new compensation is pointed at this receipt before it joins the receipt's
			// collection.
			compensacion.setReciboPreImpreso(modelo);
		}
		datos.append("[Compensaciones](Cantidad Original: ").append(modelo.getShvTalCompensacion().size())
				.append(")(Cantidad Modificada: ").append(compensaciones.size()).append(")");
		// The existing collection is emptied and refilled in place rather than replaced by the
		// screen's set.
		modelo.getShvTalCompensacion().clear();
		modelo.getShvTalCompensacion().addAll(compensaciones);
		try {
			ShvWfWorkflow wf = modelo.getWorkflow();
			// Only two transitions happen. A pending receipt with compensations moves to
			// compensacion, and a compensacion receipt with none returns to pendiente; any other
			// combination keeps the workflow as it is. Example: a pending receipt saved with two
			// compensations gets datos ending in "(Cantidad Original: 0)(Cantidad Modificada: 2)".
			if (Estado.REC_PENDIENTE.equals(wf.getEstado()) && !compensaciones.isEmpty()) {
				modelo.setWorkflow(workflowRecibosPreImpresos.asociarCompensacion(wf, datos.toString(), usuario));
			} else if (Estado.REC_COMPENSACION.equals(wf.getEstado()) && compensaciones.isEmpty()) {
				modelo.setWorkflow(workflowRecibosPreImpresos.eliminarCompensacion(wf, datos.toString(), usuario));
			}
			reciboPreImpresoDao.actualizarRecibo(modelo);
			reciboPreImpresoDao.actualizarCompensaciones(modelo);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Anula los recibos (ids separados por coma). Si alguno cambio despues del timeStamp de la pantalla
	 * no se anula ninguno y se informan todos los que cambiaron.
	 */
	@Override
	public void anularRecibos(String listaRecibos, UsuarioSesion usuario, String idTalonario, String timeStamp)
			throws NegocioExcepcion {
		// A null or empty list does nothing.
		if (Validaciones.isNullOrEmpty(listaRecibos)) {
			return;
		}
		Set<ShvTalReciboPreImpreso> recibos = new LinkedHashSet<ShvTalReciboPreImpreso>();
		StringBuilder concurrentes = new StringBuilder();
		try {
			// Blank entries are skipped, so "12, ,15" loads receipts 12 and 15. A non-numeric id
			// fails in Integer.valueOf and is rethrown as NegocioExcepcion.
			for (String id : listaRecibos.split(",")) {
				if (Validaciones.isNullOrEmpty(id.trim())) {
					continue;
				}
				ShvTalReciboPreImpreso recibo = reciboPreImpresoDao.buscarRecibo(Integer.valueOf(id.trim()));
				if (recibo == null) {
					// A missing receipt aborts the whole call before anything is annulled.
					throw new NegocioExcepcion("No existe el recibo " + id);
				}
				if (cambioDespuesDe(recibo, timeStamp)) {
					// Changed receipts are collected as a comma list of receipt numbers instead of
					// failing on the first one, so the message names all of them.
					concurrentes.append(concurrentes.length() > 0 ? "," : "").append(recibo.getNumeroRecibo());
				}
				recibos.add(recibo);
			}
			if (concurrentes.length() > 0) {
				throw new ConcurrenciaExcepcion(concurrentes.toString());
			}
			// Annulment starts only after every receipt has passed the check, so no receipt is
			// annulled if any of them changed.
			for (ShvTalReciboPreImpreso recibo : recibos) {
				String datos = "[Recibo](Valor: " + recibo.getNumeroRecibo() + ")[Id Talonario](Valor: " + idTalonario + ")";
				recibo.setWorkflow(workflowRecibosPreImpresos.anularRecibo(recibo.getWorkflow(), datos, usuario.getIdUsuario()));
				reciboPreImpresoDao.actualizarRecibo(recibo);
			}
		} catch (NumberFormatException e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	private ShvTalReciboPreImpreso buscar(String numeroRecibo) throws NegocioExcepcion {
		try {
			return reciboPreImpresoDao.buscarPorNumeroRecibo(numeroRecibo);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	private void verificarConcurrencia(ShvTalReciboPreImpreso recibo, String timeStamp) throws ConcurrenciaExcepcion {
		if (cambioDespuesDe(recibo, timeStamp)) {
			throw new ConcurrenciaExcepcion(recibo.getNumeroRecibo());
		}
	}

	/** true si el workflow del recibo se modifico despues del timeStamp (milisegundos); sin timeStamp, false. */
	static boolean cambioDespuesDe(ShvTalReciboPreImpreso recibo, String timeStamp) {
		// A receipt with no workflow or no modification date also counts as unchanged.
		if (Validaciones.isNullEmptyOrDash(timeStamp) || recibo.getWorkflow() == null
				|| recibo.getWorkflow().getFechaUltimaModificacion() == null) {
			return false;
		}
		// The screen timeStamp is read as epoch milliseconds, and only a strictly later
		// modification counts. For a modification at 1000, timeStamp "999" gives true and "1000"
		// gives false. A non-numeric timeStamp throws NumberFormatException.
		return recibo.getWorkflow().getFechaUltimaModificacion().getTime() > Long.parseLong(timeStamp.trim());
	}

	private static boolean sonIguales(Date a, Date b) {
		// Compares dates by millisecond value and handles null: two nulls are equal, and a null is
		// never equal to a date.
		return a == null ? b == null : (b != null && a.getTime() == b.getTime());
	}
}
