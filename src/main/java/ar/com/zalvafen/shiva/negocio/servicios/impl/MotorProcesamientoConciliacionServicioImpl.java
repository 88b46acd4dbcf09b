/*
 * Matches deposit records against slips, both pending, following the rules in the support view.
 * The listing method keeps only still-pending rows of the lowest rule. The processing method
 * rechecks each row and marks the pair reconciled when the amounts match, or suggested when they
 * differ. For each reconciled pair it makes a value available, or creates one, and adds a line to
 * a mail map that the caller owns, grouped by analyst and co-owner.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.mail.Mail;
import ar.com.zalvafen.shiva.base.mail.MailServicio;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.dto.DepositoDto;
import ar.com.zalvafen.shiva.negocio.dto.RegistroAVCDto;
import ar.com.zalvafen.shiva.negocio.servicios.IBoletaSinValorServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IConciliacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IMotorProcesamientoConciliacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IRegistroAVCServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IValorServicio;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteMotorConciliacion;
import ar.com.zalvafen.shiva.persistencia.dao.IBoletaDao;
import ar.com.zalvafen.shiva.persistencia.dao.IVistaSoporteDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcRegistroAvc;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvBolBoleta;
import ar.com.zalvafen.shiva.presentacion.bean.dto.BoletaSinValorDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValorDto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Motor de conciliacion de registros AVC con boletas segun las reglas de la vista de soporte: con
 * el mismo importe concilia (el valor queda disponible o se crea), con distinto importe deja la
 * conciliacion sugerida. Junta por analista las lineas del mail de valores disponibles.
 */
public class MotorProcesamientoConciliacionServicioImpl implements IMotorProcesamientoConciliacionServicio {

	/**
	 * Set as the subject of the mail passed in on every run, even when no row ends up reconciled.
	 */
	static final String ASUNTO_MAIL = "Shiva - Conciliacion - Valores disponibles por conciliacion de boletas";

	@Autowired
	private IVistaSoporteDao vistaSoporteDao;
	@Autowired
	private IBoletaDao boletaDao;
	@Autowired
	private IRegistroAVCServicio registroAVCServicio;
	@Autowired
	private IBoletaSinValorServicio boletaSinValorServicio;
	@Autowired
	private IConciliacionServicio conciliacionServicio;
	@Autowired
	private IValorServicio valorServicio;
	@Autowired
	private IParametroServicio parametroServicio;
	@Autowired
	private MailServicio mailServicio;

	/**
	 * Runs in one transaction that rolls back on any exception, so a failure on one row also
	 * undoes the rows before it.
	 */
	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void ejecutarProcesoConciliacion(List<VistaSoporteMotorConciliacion> registros, HashMap<String, List<String>> cuerpoMailMap, Mail email)
			throws NegocioExcepcion {
		// The batch user id from the parameters is stamped as the modifier on every record, slip
		// and value touched.
		String usuario = parametroServicio.getValorTexto("usuario.batch.id");
		email.setAsunto(ASUNTO_MAIL);
		// Rows are rechecked one by one because an earlier row in the same list may already have
		// taken the record or the slip out of the pending state.
		for (VistaSoporteMotorConciliacion fila : registros) {
			ShvAvcRegistroAvc registro = registroAVCServicio.buscarRegistroAVCModelo(String.valueOf(fila.getRavcIdRegistroAvc()));
			ShvBolBoleta boleta = boleta(fila.getBolIdBoleta());
			if (!pendientes(registro, boleta)) {
				continue;
			}
			RegistroAVCDto registroDto = new RegistroAVCDto();
			registroDto.setIdRegistro(registro.getIdRegistroAvc());
			registroDto.setCodigoCliente(registro.getCodigoCliente());
			registroDto.setUsuarioModificacion(usuario);
			// The record's timestamp is the last workflow change in milliseconds, passed as text.
			registroDto.setTimeStamp(String.valueOf(registro.getWorkFlow().getFechaUltimaModificacion().getTime()));
			BoletaSinValorDto boletaDto = new BoletaSinValorDto();
			boletaDto.setId(boleta.getIdBoleta());
			boletaDto.setNumeroBoleta(boleta.getNumeroBoleta());
			boletaDto.setUsuarioModificacion(usuario);

			// The value amount from the view wins; without it the slip-without-value amount is
			// used, and with neither it stays null and the pair falls into the suggested branch.
			BigDecimal importeBoleta = fila.getValImporte() != null ? fila.getValImporte()
					: (boleta.getBoletaSinValor() == null ? null : boleta.getBoletaSinValor().getImporte());
			// compareTo ignores scale, so a record of 100.0 against a slip of 100.00 counts as the
			// same amount, where equals would not.
			if (registro.getImporte() != null && importeBoleta != null && registro.getImporte().compareTo(importeBoleta) == 0) {
				registroAVCServicio.establecerRegistroConciliado(registroDto);
				boletaSinValorServicio.establecerRegistroConciliado(boletaDto);
				conciliacionServicio.guardarAsociacionDeConciliacion(boleta, registro);
				// When the view row has no value id, the slip service looks one up by slip and
				// bank code.
				Long idValor = fila.getValIdValor() != null ? fila.getValIdValor()
						: boletaSinValorServicio.getIdValorAsociadoABoleta(boletaDto, fila.getRavcCodigoBanco());
				// An existing value is moved to available; a value is only created when none
				// exists and the slip has slip-without-value data to build it from.
				if (idValor != null) {
					ValorDto valorDto = new ValorDto();
					valorDto.setIdValor(idValor);
					valorServicio.actualizarWorkflowDeValorADisponible(valorDto, usuario);
				} else if (boleta.getBoletaSinValor() != null) {
					crearValor(registro, boleta, usuario);
				}
				// The mail line is added only for matching amounts; suggested pairs produce no
				// line.
				agregarLinea(cuerpoMailMap, analista(fila, boleta), copropietario(fila, boleta), "Boleta " + boleta.getNumeroBoleta()
						+ " | Cliente " + registro.getCodigoCliente() + " | Importe " + Utilidad.formatCurrency(registro.getImporte(), 2)
						+ " | Conciliada con el registro AVC " + registro.getIdRegistroAvc() + " (regla " + fila.getRegla() + ")");
			} else {
				// Different or missing amounts still save the slip-record association, but both
				// sides are left as a suggested reconciliation instead of reconciled.
				registroAVCServicio.establecerRegistroConciliacionSugerida(registroDto);
				boletaSinValorServicio.establecerRegistroConciliacionSugerida(boletaDto);
				conciliacionServicio.guardarAsociacionDeConciliacion(boleta, registro);
			}
		}
	}

	/**
	 * Filas de la regla de menor numero entre las que todavia tienen registro y boleta pendientes
	 * de conciliar.
	 */
	@Override
	public List<VistaSoporteMotorConciliacion> listarRegistrosMotorConciliacionPorReglaMenor() throws NegocioExcepcion {
		try {
			List<VistaSoporteMotorConciliacion> pendientes = new ArrayList<VistaSoporteMotorConciliacion>();
			String reglaMenor = null;
			// Wraps persistence failures as business exceptions, like the other lookups here.
			for (VistaSoporteMotorConciliacion fila : vistaSoporteDao.listarRegistrosMotorConciliacion()) {
				if (!pendientes(registroAVCServicio.buscarRegistroAVCModelo(String.valueOf(fila.getRavcIdRegistroAvc())), boleta(fila.getBolIdBoleta()))) {
					continue;
				}
				// A lower rule restarts the list: with rules "10", "9", "10", "9" in that order,
				// the first "10" is dropped when "9" appears, and the result holds both "9" rows.
				if (reglaMenor == null || compararReglas(fila.getRegla(), reglaMenor) < 0) {
					reglaMenor = fila.getRegla();
					pendientes.clear();
				}
				// Rows with a higher rule than the current lowest are skipped; this check is also
				// what adds the row that just set a new lowest rule.
				if (compararReglas(fila.getRegla(), reglaMenor) == 0) {
					pendientes.add(fila);
				}
			}
			// Empty when no row has both sides pending.
			return pendientes;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	private void crearValor(ShvAvcRegistroAvc registro, ShvBolBoleta boleta, String usuario) throws NegocioExcepcion {
		// Reloads the slip-without-value DTO by slip id, narrowed to int, as the base for the new
		// value.
		BoletaSinValorDto boletaDto = boletaSinValorServicio.buscarPorIdBoleta(boleta.getIdBoleta().intValue());
		DepositoDto deposito = new DepositoDto();
		deposito.setIdRegistro(registro.getIdRegistroAvc());
		deposito.setIdAcuerdo(registro.getAcuerdo() == null ? null : String.valueOf(registro.getAcuerdo().getIdAcuerdo()));
		ValorDto valorDto = conciliacionServicio.crearValorDtoApartirDeRegistroAvcYBoleta(deposito, boletaDto);
		valorDto.setUsuarioModificacion(usuario);
		// The new value is created directly as available and flagged as migration.
		valorDto.setGenerarValorDispoblePorDefecto(true);
		valorDto.setMigracion(true);
		try {
			// The id returned by the value service is linked back to the record.
			registroAVCServicio.guardarRelacionConValor(registro.getIdRegistroAvc(), valorServicio.crearValor(valorDto));
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	private ShvBolBoleta boleta(Long idBoleta) throws NegocioExcepcion {
		try {
			// A null slip id gives a null slip, which the pending check treats as not pending.
			return idBoleta == null ? null : boletaDao.buscarBoleta(idBoleta);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	private static boolean pendientes(ShvAvcRegistroAvc registro, ShvBolBoleta boleta) {
		// Both sides must exist and be in their pending workflow state; anything already
		// reconciled or suggested is skipped.
		return registro != null && boleta != null && Estado.AVC_PENDIENTE.equals(registro.getWorkFlow().getEstado())
				&& Estado.BOL_PENDIENTE.equals(boleta.getWorkFlow().getEstado());
	}

	/** Compara las reglas como numeros cuando lo son (la regla "10" va despues de la "9"). */
	static int compararReglas(String a, String b) {
		// Two numeric rules compare as numbers, so "9" comes before "10"; otherwise they compare
		// as text, where String.valueOf turns null into "null".
		if (Validaciones.isNumeric(a) && Validaciones.isNumeric(b)) {
			return Long.valueOf(a).compareTo(Long.valueOf(b));
		}
		return String.valueOf(a).compareTo(String.valueOf(b));
	}

	private void agregarLinea(HashMap<String, List<String>> cuerpoMailMap, String analista, String copropietario, String linea) throws NegocioExcepcion {
		// Reconciliations without an analyst are only logged, so nobody is mailed about them.
		if (Validaciones.isNullOrEmpty(analista)) {
			Traza.advertencia(getClass(), "Conciliacion sin analista para avisar: " + linea);
			return;
		}
		// A missing co-owner is grouped under an empty string, so lines for one analyst with no
		// co-owner share one key.
		String clave = mailServicio.formarKeyAgrupador(analista, copropietario == null ? "" : copropietario, "");
		if (!cuerpoMailMap.containsKey(clave)) {
			cuerpoMailMap.put(clave, new ArrayList<String>());
		}
		cuerpoMailMap.get(clave).add(linea);
	}

	private static String analista(VistaSoporteMotorConciliacion fila, ShvBolBoleta boleta) {
		// The analyst on the value row takes precedence over the one on the slip-without-value
		// data; with neither the result is null.
		return fila.getValIdAnalista() != null ? fila.getValIdAnalista() : (boleta.getBoletaSinValor() == null ? null : boleta.getBoletaSinValor().getIdAnalista());
	}

	private static String copropietario(VistaSoporteMotorConciliacion fila, ShvBolBoleta boleta) {
		// Same precedence as the analyst: value row first, then slip-without-value data, else
		// null.
		return fila.getValIdCopropietario() != null ? fila.getValIdCopropietario()
				: (boleta.getBoletaSinValor() == null ? null : boleta.getBoletaSinValor().getIdCopropietario());
	}
}
