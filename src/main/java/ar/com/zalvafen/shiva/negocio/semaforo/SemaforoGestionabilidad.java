/*
 * Works out a traffic-light status (semaforo), a collect-debt flag and an observation for a debit,
 * credit or CAP document by matching it against an ordered list of rules. determinarGetionabilidad
 * checks the input and lets the subclass answer early through retornarSemaforoPorDefecto. It then
 * walks the rule list that a subclass supplies with setListaReglas, building each rule afresh in
 * obtenerReglaGestionabilidad as a map from field to accepted values plus result entries.
 * recorrerRegla reads each condition field through the subclass's llamarGetter and tests it with
 * aplicarRegla; the first matching rule wins, with R2_2 and R3 able to override a green result.
 */
package ar.com.zalvafen.shiva.negocio.semaforo;

import ar.com.zalvafen.shiva.base.enumeradores.CamposReglasGestionabilidadEnum;
import ar.com.zalvafen.shiva.base.enumeradores.CodigoSociedadSapEnum;
import ar.com.zalvafen.shiva.base.enumeradores.ErroresCreditoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.ErroresDebitoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.ErroresDocumentosCapEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoBloqueoSapEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoOrigenEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoTramiteDeimosEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MarcaReclamoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MotivoShivaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SemaforoGestionabilidadEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoCreditoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoDUCEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoDocumentoCapEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoFacturaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoRemanenteEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroCreditoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroDebitoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.DocumentoCapDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.DocumentoGestionableDTO;
import ar.com.zalvafen.shiva.presentacion.bean.dto.GestionabilidadDto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract base for the rule engine: subclasses decide how a field is read from the document
 * (llamarGetter, armarGetter), when input is complete (validar), which rules apply and in what
 * order (setListaReglas), and how a rule's error codes are attached to the result
 * (setearErroresGestionabilidad). Instances keep per-object state in three fields, so subclasses
 * that replace them through the setters change the behaviour of every later evaluation on that
 * instance.
 */
public abstract class SemaforoGestionabilidad
{
	/**
	 * Keys that hold a rule's outcome rather than a condition; recorrerRegla skips these so the
	 * result entries stored in the same map are never compared against the document.
	 */
	private List<CamposReglasGestionabilidadEnum>	nombreCamposResultado	= null;
	/**
	 * Orders PostReglaEnum values by their posicion field in ascending order; it is exposed only
	 * through getComparador and setComparador.
	 */
	private Comparator<PostReglaEnum>				comparador				= null;
	/**
	 * Rules evaluated in order by determinarGetionabilidad; it starts null, so a subclass must set
	 * it before determinarGetionabilidad reaches the loop. Because the first match wins, the order
	 * decides priority.
	 */
	private List<PostReglaEnum>						listaReglas				= null;

	/**
	 * Public constant holding the text get.
	 */
	public static final String GETTER = "get";

	/**
	 * Fills the result-key list and the comparator; listaReglas is left for the subclass to
	 * supply.
	 */
	public SemaforoGestionabilidad()
	{
		// Six result keys: cobrar deuda, semaforo, observaciones and one error list each for
		// debit, credit and CAP documents. These are exactly the keys that agregarRetorno may
		// write into a rule map.
		nombreCamposResultado = Arrays.asList(new CamposReglasGestionabilidadEnum[]
		{ CamposReglasGestionabilidadEnum.COBRAR_DEUDA, CamposReglasGestionabilidadEnum.SEMAFORO,
				CamposReglasGestionabilidadEnum.OBSERVACIONES,
				CamposReglasGestionabilidadEnum.ERRORES_DEBITO,
				CamposReglasGestionabilidadEnum.ERRORES_CREDITO,
				CamposReglasGestionabilidadEnum.ERRORES_CAP });

		// Three-way comparison on posicion: for posicion 3 against 5 it returns -1, for 5 against
		// 3 it returns 1, and equal positions give 0, which yields ascending order when used to
		// sort a rule list.
		comparador = new Comparator<PostReglaEnum>()
		{
			/*
			 * (non-Javadoc)
			 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
			 */
			public int compare(PostReglaEnum o1, PostReglaEnum o2)
			{
				// Uses explicit comparisons instead of subtraction, so no integer overflow can
				// flip the sign of the result.
				if (o1.posicion > o2.posicion)
				{
					return 1;
				}
				else
				{
					if (o1.posicion < o2.posicion)
					{
						return -1;
					}
				}
				// Reached only when neither position is greater than the other, meaning they are
				// equal.
				return 0;
			}
		};
	}

	/**
	 * Valida el documento y sus atributos.
	 * @param dto
	 * @return true si pasa todas las validaciones para un procesamiento.
	 * @throws NegocioExcepcion
	 */
	protected boolean validarEntrada(DocumentoGestionableDTO dto)
		throws NegocioExcepcion
	{
		// A null document is an error for the caller, unlike an unsupported type, which only
		// yields a false result.
		if (Validaciones.isObjectNull(dto))
		{
			throw new NegocioExcepcion("No se proporciona un argumento");
		}
		// Only the three document types that aplicarRegla knows how to read a source system from
		// are accepted; any other DocumentoGestionableDTO makes determinarGetionabilidad return
		// the unprocessed red result.
		if (!(dto instanceof CobroDebitoDto) && !(dto instanceof CobroCreditoDto)
				&& !(dto instanceof DocumentoCapDto))
		{
			return false;
		}
		// The subclass check runs only after the type check, so validar may rely on dto being one
		// of the three accepted types.
		return this.validar(dto);
	}

	/**
	 * Membership test against the result-key list; recorrerRegla uses it to separate outcome
	 * entries from condition entries within one rule map.
	 */
	protected boolean isCampoResultado(CamposReglasGestionabilidadEnum key)
	{
		return nombreCamposResultado.contains(key);
	}

	/**
	 * Retorna un semaforo en caso de que ya haya establecido el estado del documento.
	 * @param dto
	 * @return
	 */
	protected abstract GestionabilidadDto retornarSemaforoPorDefecto(DocumentoGestionableDTO dto);

	/**
	 * Arma un metodo getter.
	 * @param key
	 * @param clase
	 * @param method
	 * @return
	 */
	protected abstract String armarGetter(CamposReglasGestionabilidadEnum key, String method,
			String clase);

	/**
	 * Llama al getter correspondiente al campo.
	 * @param key
	 * @param dto
	 * @return
	 * @throws NegocioExcepcion
	 */
	protected abstract Object llamarGetter(CamposReglasGestionabilidadEnum key,
			DocumentoGestionableDTO dto)
		throws NegocioExcepcion;

	/**
	 * Determina si un documento posee gestionabilidad de acuerdo a una regla de negocio;
	 */
	public GestionabilidadDto determinarGetionabilidad(DocumentoGestionableDTO dto)
		throws NegocioExcepcion
	{
		// Invalid or incomplete input ends here with a red No result and a debug trace; no rule is
		// evaluated and no error codes are set.
		if (!this.validarEntrada(dto))
		{
			StringBuilder mensaje = new StringBuilder(MSG_SEMAFORO_NO_GESTIONABLE);
			Traza.debug(this.getClass(), mensaje.toString());
			return this.retornaGestionabildadNoProcesada();
		}

		boolean salida = false;
		// A non-null answer from the subclass is returned as is, bypassing every rule including
		// the R2_2 and R3 override checks.
		GestionabilidadDto semaforo = this.retornarSemaforoPorDefecto(dto);
		if (semaforo != null)
		{
			return semaforo;
		}
		// First-match-wins loop over the subclass's ordered list. For example, R8 (MIC, invoice
		// types, MIGRADA) is a subset of the conditions of R9 and R10, so if R8 came first a
		// document matching R9 would be reported as R8 instead.
		for (PostReglaEnum posicionRegla : this.getListaReglas())
		{
			// Each iteration gets a fresh map, so mutations of one rule never leak into another
			// evaluation.
			Map<CamposReglasGestionabilidadEnum, List<Object>> regla = obtenerReglaGestionabilidad(posicionRegla);
			salida = recorrerRegla(regla, dto);
			// The three result values are read back from the matched rule map; agregarRetorno
			// always puts these three keys, so get(0) finds a value for every built rule.
			if (salida == true)
			{
				// seteo de response.
				semaforo = new GestionabilidadDto(
						(String) regla.get(CamposReglasGestionabilidadEnum.COBRAR_DEUDA).get(0),
						(String) regla.get(CamposReglasGestionabilidadEnum.SEMAFORO).get(0),
						(String) regla.get(CamposReglasGestionabilidadEnum.OBSERVACIONES).get(0));

				// Any colour other than green (red, yellow or orange) is final: the subclass
				// attaches the error codes for this rule and the loop ends with the return below.
				if (!SemaforoGestionabilidadEnum.VERDE.getDescripcion().equals(
						semaforo.getSemaforo()))
				{
					this.setearErroresGestionabilidad(posicionRegla, dto, semaforo);
				}
				else
				{
					// The green branch still checks R2_2 and R3, letting a document that satisfies
					// a green rule be downgraded when it carries one of those markers.
					if (SemaforoGestionabilidadEnum.VERDE.getDescripcion().equals(
							semaforo.getSemaforo()))
					{
						// R2_2 is tried before R3, so a document that matches both reports R2_2.
						List<PostReglaEnum> reglasFueraGrupo = new ArrayList<PostReglaEnum>();
						reglasFueraGrupo.add(PostReglaEnum.R2_2);
						reglasFueraGrupo.add(PostReglaEnum.R3);

						// Both rules are built with AMARILLO, so whenever one matches, the
						// non-green check below holds and its result is returned. Example: a MIC
						// invoice matching R11 but with MARCA_REVERSION_EDICION set to SI ends as
						// yellow R2_2 with W_8701 errors.
						for (PostReglaEnum reg : reglasFueraGrupo)
						{
							regla = obtenerReglaGestionabilidad(reg);
							salida = recorrerRegla(regla, dto);
							// When neither override matches, semaforo keeps the green result of
							// the original rule.
							if (salida == true)
							{
								// seteo de response.
								semaforo = new GestionabilidadDto(
										(String) regla.get(
												CamposReglasGestionabilidadEnum.COBRAR_DEUDA).get(0),
										(String) regla.get(CamposReglasGestionabilidadEnum.SEMAFORO)
												.get(0),
										(String) regla.get(
												CamposReglasGestionabilidadEnum.OBSERVACIONES).get(
												0));

								// Errors are attached using the override rule's identifier, not
								// the one that produced the green result.
								if (!SemaforoGestionabilidadEnum.VERDE.getDescripcion().equals(
										semaforo.getSemaforo()))
								{
									this.setearErroresGestionabilidad(reg, dto, semaforo);
									return semaforo;
								}
							}
						}
					}
				}
				// Returns the first matching rule's result, possibly replaced by an override; no
				// later rules in the list are examined.
				return semaforo;
			}
		}

		// Reached when no rule in the list matched, including an empty list; R2_2 and R3 are then
		// tried on their own so those markers still produce a result.
		List<PostReglaEnum> reglasFueraGrupo = new ArrayList<PostReglaEnum>();
		reglasFueraGrupo.add(PostReglaEnum.R2_2);
		reglasFueraGrupo.add(PostReglaEnum.R3);

		// Same order as in the green branch: R2_2 first, then R3.
		for (PostReglaEnum reg : reglasFueraGrupo)
		{
			Map<CamposReglasGestionabilidadEnum, List<Object>> regla = obtenerReglaGestionabilidad(reg);
			salida = recorrerRegla(regla, dto);
			// The first of the two that matches decides the result.
			if (salida == true)
			{
				// seteo de response.
				semaforo = new GestionabilidadDto(
						(String) regla.get(CamposReglasGestionabilidadEnum.COBRAR_DEUDA).get(0),
						(String) regla.get(CamposReglasGestionabilidadEnum.SEMAFORO).get(0),
						(String) regla.get(CamposReglasGestionabilidadEnum.OBSERVACIONES).get(0));

				// Kept as a general check; with the current definitions both rules are yellow, so
				// errors are always set here.
				if (!SemaforoGestionabilidadEnum.VERDE.getDescripcion().equals(
						semaforo.getSemaforo()))
				{
					this.setearErroresGestionabilidad(reg, dto, semaforo);
				}
				return semaforo;
			}
		}

		// Fallback when nothing matched: green with collect-debt Si and the no-rule message, with
		// no error codes attached.
		semaforo = new GestionabilidadDto("Si", SemaforoGestionabilidadEnum.VERDE.getDescripcion(),
				MSG_SEMAFORO_NO_CON_CUMPLE_NINGUNA_REGLA);
		StringBuilder mensaje = new StringBuilder(MSG_SEMAFORO_NO_CON_CUMPLE_NINGUNA_REGLA);
		Traza.debug(this.getClass(), mensaje.toString());
		return semaforo;
	}

	/**
	 * Recorre una regla.
	 * @param regla
	 * @param dto
	 * @return
	 */
	private boolean recorrerRegla(Map<CamposReglasGestionabilidadEnum, List<Object>> regla,
			DocumentoGestionableDTO dto)
		throws NegocioExcepcion
	{
		// Holds the value read for the current key; reassigned on each condition.
		Object valueObject;
		boolean salida = false;

		// The map is a HashMap, so keys are visited in no defined order; the result does not
		// depend on order because every condition must hold, but which getter runs before the
		// early exit can vary.
		for (CamposReglasGestionabilidadEnum key : regla.keySet())
		{
			// si es campo resultado no lo proceso.
			if (this.isCampoResultado(key) || Validaciones.isNullOrEmpty(key.atributo()))
			{
				continue;
			}
			// The subclass resolves the field from the key; the returned value must be of the same
			// type as the values stored in the rule, since aplicarRegla compares with equals.
			valueObject = this.llamarGetter(key, dto);
			// verifico lo existencia del atributo y los valor de la misma en el dto.
			salida = aplicarRegla(regla, key, valueObject, dto);
			// cada vota hay que evitar seguir recorriendo porque la regla ya nunca mas se va a cumplir.
			// los atributos que permiten valores [ (no sea un not_) y si sea uno que hay que chequear]
			if (salida == false)
			{
				// A single false condition makes the rule fail, so later getters are not called.
				break;
			}
		}
		// A rule whose keys are all result keys or keys with empty atributo leaves salida false,
		// so such a rule, or an empty map from an unknown PostReglaEnum, never matches.
		return salida;
	}

	/**
	 * Verifica el fallo de una regla para setear los errores.
	 * @param posicionRegla
	 * @param dto
	 * @param semaforo
	 */
	protected abstract void setearErroresGestionabilidad(PostReglaEnum posicionRegla,
			DocumentoGestionableDTO dto, GestionabilidadDto semaforo);

	/**
	 * Valida si las condiciones para procesar el documento estan cargadas.
	 * @param dto
	 * @return
	 */
	protected abstract boolean validar(DocumentoGestionableDTO dto);

	/**
	 * Tests one condition of a rule against the value read from the document. Special cases are
	 * tried in order: cuotas greater than zero, NOT_ negation, zero-balance amounts, then the
	 * null-allowed cases for Calipso ESTADO and Shiva MOTIVO, and finally plain membership in the
	 * rule's value list.
	 */
	protected boolean aplicarRegla(Map<CamposReglasGestionabilidadEnum, List<Object>> regla,
			CamposReglasGestionabilidadEnum key, Object valueObject, DocumentoGestionableDTO dto)
	{
		// establece el sistema origen.
		String sistemaOrigen = "";
		// The source system is needed only for the Calipso and Shiva special cases further down;
		// for any other dto type it stays empty and those cases are skipped.
		if (dto instanceof CobroDebitoDto)
		{
			sistemaOrigen = ((CobroDebitoDto) dto).getSistemaOrigen().getDescripcion();
		}
		else if (dto instanceof CobroCreditoDto)
		{
			sistemaOrigen = ((CobroCreditoDto) dto).getSistemaOrigen().getDescripcion();
		}
		else if (dto instanceof DocumentoCapDto)
		{
			sistemaOrigen = ((DocumentoCapDto) dto).getSistemaOrigen().getDescripcion();
		}

		/**
		 * VERIFICO REGLAS PARTICULARES PARA LA CANTIDAD DE CUOTAS PAGAS
		 */
		if (CamposReglasGestionabilidadEnum.CANTIDAD_CUOTAS_PAGAS_DEIMOS.equals(key)
				&& valueObject != null)
		{
			// The getter must return a Long for this key; the branch is entered only when the
			// value is non-null.
			Long valor = (Long) valueObject;
			String variable = (String) regla.get(key).get(0);
			// Only the marker >0 is recognised; any other marker leaves the switch and falls
			// through to the plain membership test.
			switch (variable)
			{
				// Example: 3 paid instalments give true and 0 give false; with R9 or R19 a false
				// here stops the rule at once.
				case ">0":
					if (valor != null && valor > 0)
					{
						return true;
					}
					else
					{
						return false;
					}
			}
		}

		// Any key whose enum name starts with NOT_ is a negated condition: it holds when the value
		// is absent from the list. Example: R2_NOT_SHIVA with NOT_ORIGEN holding SHIVA matches
		// every origin except SHIVA, including a null origin.
		if (key.name().startsWith("NOT_"))
		{
			if (!regla.get(key).contains(valueObject))
			{
				return true;
			}
			return false;
		}

		/* VERIFICO REGLAS PARTICULARES PARA MONTOS */
		if (CamposReglasGestionabilidadEnum.SALDO_PESIFICADO_FECHA_DE_EMISION.equals(key)
				|| CamposReglasGestionabilidadEnum.SALDO_PRIMER_VENC_MON_ORIGEN.equals(key)
				|| CamposReglasGestionabilidadEnum.SALDO_MONEDA_ORIGEN.equals(key))
		{
			// Balance keys always return from this block, so the generic membership test below
			// never sees them.
			BigDecimal saldo = null;
			if (valueObject != null)
			{
				// The getter must return a String for these keys; null, empty or dash-only text
				// counts as no balance and the condition fails.
				String cadena = (String) valueObject;
				if (Validaciones.isNullEmptyOrDash(cadena.trim()))
				{
					return false;
				}
				else
				{
					// Conversion is delegated to Utilidad.stringToBigDecimal on the trimmed text.
					saldo = Utilidad.stringToBigDecimal(cadena.trim());
				}
			}
			else
			{
				return false;
			}
			// Compared with compareTo, which ignores scale, so a parsed 0 and 0.00 are both
			// treated as zero.
			BigDecimal compara = new BigDecimal("0.00");
			String variable = (String) regla.get(key).get(0);
			// Only the marker =0,00 is recognised; with any other marker the condition is false.
			switch (variable)
			{
				case "=0,00":
					if (saldo.compareTo(compara) == 0)
					{
						return true;
					}
					break;
			}
			// A non-zero balance, or an unrecognised marker, fails the condition.
			return false;
		}

		/**
		 * VERIFICO LOS CASOS ESPECIFICOS.
		 **/
		if (SistemaEnum.CALIPSO.getDescripcion().equals(sistemaOrigen)
				&& CamposReglasGestionabilidadEnum.ESTADO.equals(key))
		{
			// For Calipso documents the ESTADO list may contain RestriccionCampo.NULL to accept a
			// missing state. Without that marker this is a plain membership test. Example: R23
			// includes NULL, so a Calipso invoice with null state passes this condition.
			if (!regla.get(key).contains(RestriccionCampo.NULL))
			{
				return regla.get(key).contains(valueObject);
			}
			else
			{
				// With the NULL marker present and a non-null value, control falls through to the
				// generic membership test below.
				if (valueObject == null)
				{
					return true;
				}
			}
		}
		// Same null-allowed handling for the MOTIVO of Shiva documents, used by R28 and R30 whose
		// motive lists end with RestriccionCampo.NULL.
		if (SistemaEnum.SHIVA.getDescripcion().equals(sistemaOrigen)
				&& CamposReglasGestionabilidadEnum.MOTIVO.equals(key))
		{
			if (!regla.get(key).contains(RestriccionCampo.NULL))
			{
				return regla.get(key).contains(valueObject);
			}
			else
			{
				if (valueObject == null)
				{
					return true;
				}
			}
		}
		// Generic test: the value must equal one of the listed values; a null value matches only
		// if the list holds null.
		if (regla.get(key).contains(valueObject))
		{
			return true;
		}
		return false;
	}

	/**
	 * @param regla
	 * @param semaforo
	 * @param cobrarDeuda
	 * @param observaciones
	 * @return
	 */
	private Map<CamposReglasGestionabilidadEnum, List<Object>> agregarRetorno(
			Map<CamposReglasGestionabilidadEnum, List<Object>> regla,
			SemaforoGestionabilidadEnum semaforo, String cobrarDeuda, String observaciones)
	{
		// Green rules use this form, so they carry only the three result entries and no error
		// lists.
		return this.agregarRetorno(regla, semaforo, cobrarDeuda, observaciones, null, null, null);
	}

	/**
	 * Writes the three result entries into the rule map and an error list per document kind only
	 * when that array is non-empty, so isCampoResultado keys are the only ones touched. Writes to
	 * the same map it receives and returns it for chaining.
	 */
	private Map<CamposReglasGestionabilidadEnum, List<Object>> agregarRetorno(
			Map<CamposReglasGestionabilidadEnum, List<Object>> regla,
			SemaforoGestionabilidadEnum semaforo, String cobrarDeuda, String observaciones,
			Object[] erroresDebito, Object[] erroresCredito, Object[] erroresDocCap)
	{
		// Each value is wrapped in a one-element list because determinarGetionabilidad reads
		// results with get(0).
		regla.put(CamposReglasGestionabilidadEnum.COBRAR_DEUDA, Arrays.asList(cobrarDeuda));
		regla.put(CamposReglasGestionabilidadEnum.SEMAFORO, Arrays.asList(semaforo.getDescripcion()));
		regla.put(CamposReglasGestionabilidadEnum.OBSERVACIONES, Arrays.asList(observaciones));
		// Null or empty arrays leave the key absent, so a rule without debit errors simply has no
		// ERRORES_DEBITO entry.
		if (erroresDebito != null && erroresDebito.length != 0)
		{
			regla.put(CamposReglasGestionabilidadEnum.ERRORES_DEBITO, Arrays.asList(erroresDebito));
		}
		if (erroresCredito != null && erroresCredito.length != 0)
		{
			regla.put(CamposReglasGestionabilidadEnum.ERRORES_CREDITO, Arrays.asList(erroresCredito));
		}
		if (erroresDocCap != null && erroresDocCap.length != 0)
		{
			regla.put(CamposReglasGestionabilidadEnum.ERRORES_CAP, Arrays.asList(erroresDocCap));
		}
		return regla;
	}

	/**
	 * @param regla
	 * @param semaforo
	 * @param cobrarDeuda
	 * @param observaciones
	 * @param erroresCap
	 * @return
	 */
	private Map<CamposReglasGestionabilidadEnum, List<Object>> agregarRetorno(
			Map<CamposReglasGestionabilidadEnum, List<Object>> regla,
			SemaforoGestionabilidadEnum semaforo, String cobrarDeuda, String observaciones,
			Object[] erroresCap)
	{
		// Five-argument form used by SAP rules: the error array goes only under ERRORES_CAP, never
		// under the debit or credit keys.
		regla.put(CamposReglasGestionabilidadEnum.COBRAR_DEUDA, Arrays.asList(cobrarDeuda));
		regla.put(CamposReglasGestionabilidadEnum.SEMAFORO, Arrays.asList(semaforo.getDescripcion()));
		regla.put(CamposReglasGestionabilidadEnum.OBSERVACIONES, Arrays.asList(observaciones));
		// As in the other form, a null or empty array adds no error entry.
		if (erroresCap != null && erroresCap.length != 0)
		{
			regla.put(CamposReglasGestionabilidadEnum.ERRORES_CAP, Arrays.asList(erroresCap));
		}
		return regla;
	}

	/**
	 * Builds the condition and result map for one rule. Conditions map a field key to the accepted
	 * values; a key starting with NOT_ lists values to reject, and the markers >0 and =0,00
	 * trigger the numeric checks in aplicarRegla. A PostReglaEnum without a case here yields an
	 * empty map, which recorrerRegla never reports as matching.
	 */
	protected Map<CamposReglasGestionabilidadEnum, List<Object>> obtenerReglaGestionabilidad(
			PostReglaEnum posicionRegla)
	{
		Map<CamposReglasGestionabilidadEnum, List<Object>> regla;
		// A new map per call, so callers may keep or modify the returned rule without affecting
		// later calls.
		regla = new HashMap<CamposReglasGestionabilidadEnum, List<Object>>();
		switch (posicionRegla)
		{
			// Shiva-origin document already flagged in a Shiva payment or compensation process:
			// yellow, collect Si, with the 8999 code for all three document kinds.
			case R2_SHIVA:
				regla.put(CamposReglasGestionabilidadEnum.MARCA_PAGO_COMPENSACION_PROCESO_SHIVA,
						Arrays.asList(SiNoEnum.SI));
				regla.put(CamposReglasGestionabilidadEnum.ORIGEN, Arrays.asList(SistemaEnum.SHIVA));
				regla = this.agregarRetorno(regla, SemaforoGestionabilidadEnum.AMARILLO, "Si",
						"R2_SHIVA", new Object[]
						{ ErroresDebitoEnum.E_8999 }, new Object[]
						{ ErroresCreditoEnum.E_8999 }, new Object[]
						{ ErroresDocumentosCapEnum.E_8999 });
				break;
			// Same marker but any origin other than SHIVA, through the negated NOT_ORIGEN key: red
			// with collect Si.
			case R2_NOT_SHIVA:
				regla.put(CamposReglasGestionabilidadEnum.MARCA_PAGO_COMPENSACION_PROCESO_SHIVA,
						Arrays.asList(SiNoEnum.SI));
				regla.put(CamposReglasGestionabilidadEnum.NOT_ORIGEN, Arrays.asList(SistemaEnum.SHIVA));
				regla = this.agregarRetorno(regla, SemaforoGestionabilidadEnum.ROJO, "Si",
						"R2_NOT_SHIVA", new Object[]
						{ ErroresDebitoEnum.E_8999 }, new Object[]
						{ ErroresCreditoEnum.E_8999 }, new Object[]
						{ ErroresDocumentosCapEnum.E_8999 });
				break;
			// MIC DUC documents whose origin state is one of the collected or Shiva-appropriated
			// states: red, with seven debit error codes and no credit or CAP errors.
			case R32:
				/* No administraremos (ROJO) */
				regla.put(CamposReglasGestionabilidadEnum.ORIGEN, Arrays.asList(SistemaEnum.MIC));
				regla.put(CamposReglasGestionabilidadEnum.TIPO, Arrays.asList(TipoComprobanteEnum.DUC));
				regla.put(CamposReglasGestionabilidadEnum.ESTADO, Arrays.asList(
						EstadoOrigenEnum.COBRADO, EstadoOrigenEnum.COBRADO_Y_APLIC_REF,
						EstadoOrigenEnum.COBRADO_Y_MOV_RTE_I, EstadoOrigenEnum.COBRADO_Y_TRANSFER,
						EstadoOrigenEnum.COBRADO_Y_ENV_FACT, EstadoOrigenEnum.COBRADO_Y_UTILIZADO,
						EstadoOrigenEnum.APROPIADO_SHIVA));
				regla = this.agregarRetorno(regla, SemaforoGestionabilidadEnum.ROJO, "No",
						"R32", new Object[]
						{ ErroresDebitoEnum.E_8061, ErroresDebitoEnum.E_8062,
								ErroresDebitoEnum.E_8063, ErroresDebitoEnum.E_8064,
								ErroresDebitoEnum.E_8065, ErroresDebitoEnum.E_8066,
								ErroresDebitoEnum.E_8067 }, null, null);
				break;
			// Calipso documents with operation currency PES whose MONEDA is not the PES signo2
			// value and whose balance at issue date is zero: red, 8702 for debit and credit.
			case R35:
				/* No administraremos (ROJO) */
				regla.put(CamposReglasGestionabilidadEnum.MONEDA_OPERACION, Arrays.asList(MonedaEnum.PES));
				regla.put(CamposReglasGestionabilidadEnum.ORIGEN, Arrays.asList(SistemaEnum.CALIPSO));
				regla.put(CamposReglasGestionabilidadEnum.NOT_MONEDA,
						Arrays.asList(MonedaEnum.PES.getSigno2()));
				regla.put(CamposReglasGestionabilidadEnum.SALDO_PESIFICADO_FECHA_DE_EMISION,
						Arrays.asList("=0,00"));
				regla = this.agregarRetorno(regla, SemaforoGestionabilidadEnum.ROJO, "No",
						"R35", new Object[]
						{ ErroresDebitoEnum.E_8702 }, new Object[]
						{ ErroresCreditoEnum.E_8702 }, null);
				break;
			/* No administraremos (ROJO) */
			case R36:
				// Calipso invoices and debit notes in PES with zero balance at first due date in
				// origin currency; R37, R38 and R39 repeat the pattern for credit types and for
				// DOL.
				regla.put(CamposReglasGestionabilidadEnum.ORIGEN, Arrays.asList(SistemaEnum.CALIPSO));
				regla.put(CamposReglasGestionabilidadEnum.MONEDA_OPERACION, Arrays.asList(MonedaEnum.PES));
				regla.put(CamposReglasGestionabilidadEnum.MONEDA,
						Arrays.asList(MonedaEnum.PES.getSigno2()));
				regla.put(CamposReglasGestionabilidadEnum.TIPO, Arrays.asList(TipoComprobanteEnum.FAC,
						TipoComprobanteEnum.DEB));
				regla.put(CamposReglasGestionabilidadEnum.SALDO_PRIMER_VENC_MON_ORIGEN,
						Arrays.asList("=0,00"));
				regla = this.agregarRetorno(regla, SemaforoGestionabilidadEnum.ROJO, "No",
						"R36", new Object[]
						{ ErroresDebitoEnum.E_8702 }, new Object[]
						{ ErroresCreditoEnum.E_8702 }, null);
				break;
			// Credit notes and CTA documents in PES with zero balance in origin currency.
			case R37:
				regla.put(CamposReglasGestionabilidadEnum.ORIGEN, Arrays.asList(SistemaEnum.CALIPSO));
				regla.put(CamposReglasGestionabilidadEnum.MONEDA_OPERACION, Arrays.asList(MonedaEnum.PES));
				regla.put(CamposReglasGestionabilidadEnum.MONEDA,
						Arrays.asList(MonedaEnum.PES.getSigno2()));
				regla.put(CamposReglasGestionabilidadEnum.TIPO, Arrays.asList(TipoComprobanteEnum.CRE,
						TipoComprobanteEnum.CTA));
				regla.put(CamposReglasGestionabilidadEnum.SALDO_MONEDA_ORIGEN, Arrays.asList("=0,00"));
				regla = this.agregarRetorno(regla, SemaforoGestionabilidadEnum.ROJO, "No",
						"R37", new Object[]
						{ ErroresDebitoEnum.E_8702 }, new Object[]
						{ ErroresCreditoEnum.E_8702 }, null);
				break;
			// As R36 but for DOL, both as operation currency and as MONEDA signo2.
			case R38:
				regla.put(CamposReglasGestionabilidadEnum.ORIGEN, Arrays.asList(SistemaEnum.CALIPSO));
				regla.put(CamposReglasGestionabilidadEnum.MONEDA_OPERACION, Arrays.asList(MonedaEnum.DOL));
				regla.put(CamposReglasGestionabilidadEnum.MONEDA,
						Arrays.asList(MonedaEnum.DOL.getSigno2()));
				regla.put(CamposReglasGestionabilidadEnum.TIPO, Arrays.asList(TipoComprobanteEnum.FAC,
						TipoComprobanteEnum.DEB));
				regla.put(CamposReglasGestionabilidadEnum.SALDO_PRIMER_VENC_MON_ORIGEN,
						Arrays.asList("=0,00"));
				regla = this.agregarRetorno(regla, SemaforoGestionabilidadEnum.ROJO, "No",
						"R38", new Object[]
						{ ErroresDebitoEnum.E_8702 }, new Object[]
						{ ErroresCreditoEnum.E_8702 }, null);
				break;
			// As R37 but for DOL.
			case R39:
				regla.put(CamposReglasGestionabilidadEnum.ORIGEN, Arrays.asList(SistemaEnum.CALIPSO));
				regla.put(CamposReglasGestionabilidadEnum.MONEDA_OPERACION, Arrays.asList(MonedaEnum.DOL));
				regla.put(CamposReglasGestionabilidadEnum.MONEDA,
						Arrays.asList(MonedaEnum.DOL.getSigno2()));
				regla.put(CamposReglasGestionabilidadEnum.TIPO, Arrays.asList(TipoComprobanteEnum.CRE,
						TipoComprobanteEnum.CTA));
				regla.put(CamposReglasGestionabilidadEnum.SALDO_MONEDA_ORIGEN, Arrays.asList("=0,00"));
				regla = this.agregarRetorno(regla, SemaforoGestionabilidadEnum.ROJO, "No",
						"R39", new Object[]
						{ ErroresDebitoEnum.E_8702 }, new Object[]
						{ ErroresCreditoEnum.E_8702 }, null);
				break;

			// Only condition is the payment or compensation marker, with no origin check, so a
			// document matching R2_SHIVA or R2_NOT_SHIVA also matches this; which one is reported
			// depends on their order in the list.
			case R2:
				regla.put(CamposReglasGestionabilidadEnum.MARCA_PAGO_COMPENSACION_PROCESO_SHIVA,
						Arrays.asList(SiNoEnum.SI));

				regla = this.agregarRetorno(regla, SemaforoGestionabilidadEnum.ROJO, "No", "R2",
						new Object[]
						{ ErroresDebitoEnum.E_8999 }, new Object[]
						{ ErroresCreditoEnum.E_8999 }, new Object[]
						{ ErroresDocumentosCapEnum.E_8999 });
				break;
			// Pending reversal process flagged: red for debit and credit with 8700; no CAP errors.
			case R2_1:
				regla.put(CamposReglasGestionabilidadEnum.MARCA_REVERSION_PROCESO_PENDIENTE,
						Arrays.asList(SiNoEnum.SI));
				regla = this.agregarRetorno(regla, SemaforoGestionabilidadEnum.ROJO, "No", "R2_1",
						new Object[]
						{ ErroresDebitoEnum.E_8700 }, new Object[]
						{ ErroresCreditoEnum.E_8700 }, null);
				break;
			// Override rule checked by determinarGetionabilidad after a green result or when
			// nothing matched: reversal-in-edition marker makes the document yellow with W_8701.
			case R2_2:
				regla.put(CamposReglasGestionabilidadEnum.MARCA_REVERSION_EDICION,
						Arrays.asList(SiNoEnum.SI));
				regla = this.agregarRetorno(regla, SemaforoGestionabilidadEnum.AMARILLO, "Si",
						"R2_2", new Object[]
						{ ErroresDebitoEnum.W_8701 }, new Object[]
						{ ErroresCreditoEnum.W_8701 }, new Object[]
						{ ErroresDocumentosCapEnum.W_8701 });
				break;
			// Second override rule: a document included in another Shiva operation becomes yellow
			// with W_8501.
			case R3:
				regla.put(CamposReglasGestionabilidadEnum.DOCUMENTO_INCLUIDO_EN_OTRA_OPERACION_SHIVA,
						Arrays.asList(SiNoEnum.SI));
				regla = this.agregarRetorno(regla, SemaforoGestionabilidadEnum.AMARILLO, "Si", "R3",
						new Object[]
						{ ErroresDebitoEnum.W_8501 }, new Object[]
						{ ErroresCreditoEnum.W_8501 }, new Object[]
						{ ErroresDocumentosCapEnum.W_8501 });
				break;

			// FACTURA
			case R5:
				// No Administraremos (ROJO)
				regla.put(CamposReglasGestionabilidadEnum.ORIGEN, Arrays.asList(SistemaEnum.MIC));
				// MIC invoices, debit or credit notes of the online invoice or online credit-note
				// subtypes: red with E_8001.
				regla.put(CamposReglasGestionabilidadEnum.TIPO, Arrays.asList(TipoComprobanteEnum.FAC,
						TipoComprobanteEnum.DEB, TipoComprobanteEnum.CRE));
				regla.put(CamposReglasGestionabilidadEnum.SUBTIPO, Arrays.asList(
						TipoFacturaEnum.FACTURA_ONLINE, TipoFacturaEnum.NC_ONLINE));
				regla = this.agregarRetorno(regla, SemaforoGestionabilidadEnum.ROJO, "No", "R5",
						new Object[]
						{ ErroresDebitoEnum.E_8001 }, new Object[]
						{ ErroresCreditoEnum.E_8001 }, null);

				break;

			// MIC invoice-type documents in any of eight origin states; the debit side lists eight
			// codes and the credit side five.
			case R6:
				// No Administraremos (ROJO)
				regla.put(CamposReglasGestionabilidadEnum.ORIGEN, Arrays.asList(SistemaEnum.MIC));
				regla.put(CamposReglasGestionabilidadEnum.TIPO, Arrays.asList(TipoComprobanteEnum.FAC,
						TipoComprobanteEnum.DEB, TipoComprobanteEnum.CRE));
				regla.put(CamposReglasGestionabilidadEnum.ESTADO, Arrays.asList(
						EstadoOrigenEnum.FACTURADA, EstadoOrigenEnum.ENV_A_DA,
						EstadoOrigenEnum.CONVENIO_PAGO_CUOTAS, EstadoOrigenEnum.ANULADA,
						EstadoOrigenEnum.COMPENSADORA, EstadoOrigenEnum.COBRADA_POR_DA,
						EstadoOrigenEnum.COBRADA_OF_TECO, EstadoOrigenEnum.COBRADA_EN_BANCO));

				regla = this.agregarRetorno(regla, SemaforoGestionabilidadEnum.ROJO, "No",
						"R6", new Object[]
						{ ErroresDebitoEnum.E_8020, ErroresDebitoEnum.E_8021,
								ErroresDebitoEnum.E_8022, ErroresDebitoEnum.E_8023,
								ErroresDebitoEnum.E_8024, ErroresDebitoEnum.E_8025,
								ErroresDebitoEnum.E_8026, ErroresDebitoEnum.E_8027 }, new Object[]
						{ ErroresCreditoEnum.E_8020, ErroresCreditoEnum.E_8021,
								ErroresCreditoEnum.E_8022, ErroresCreditoEnum.E_8023,
								ErroresCreditoEnum.E_8024 }, null);
				break;
			// MIC invoice-type documents with a pending claim mark: red with E_8060.
			case R7:
				// No Administraremos (ROJO)
				regla.put(CamposReglasGestionabilidadEnum.ORIGEN, Arrays.asList(SistemaEnum.MIC));
				regla.put(CamposReglasGestionabilidadEnum.TIPO, Arrays.asList(TipoComprobanteEnum.FAC,
						TipoComprobanteEnum.DEB, TipoComprobanteEnum.CRE));
				regla.put(CamposReglasGestionabilidadEnum.MARCA_RECLAMO_ORIGEN,
						Arrays.asList(MarcaReclamoEnum.PENDIENTE));

				regla = this.agregarRetorno(regla, SemaforoGestionabilidadEnum.ROJO, "No",
						"R7", new Object[]
						{ ErroresDebitoEnum.E_8060 }, new Object[]
						{ ErroresCreditoEnum.E_8060 }, null);
				break;

			// MIC migrated invoice-type documents in DEIMOS procedure state EGCA with more than
			// zero paid instalments: red with E_8040.
			case R9:
				// No Administraremos (ROJO)
				regla.put(CamposReglasGestionabilidadEnum.ORIGEN, Arrays.asList(SistemaEnum.MIC));
				regla.put(CamposReglasGestionabilidadEnum.TIPO, Arrays.asList(TipoComprobanteEnum.FAC,
						TipoComprobanteEnum.DEB, TipoComprobanteEnum.CRE));
				regla.put(CamposReglasGestionabilidadEnum.ESTADO,
						Arrays.asList(EstadoOrigenEnum.MIGRADA));
				regla.put(CamposReglasGestionabilidadEnum.ESTADO_DEIMOS,
						Arrays.asList(EstadoTramiteDeimosEnum.EGCA));
				// The >0 marker is read by aplicarRegla, which needs a Long from the getter; a
				// null count fails this condition.
				regla.put(CamposReglasGestionabilidadEnum.CANTIDAD_CUOTAS_PAGAS_DEIMOS,
						Arrays.asList(">0"));

				regla = this.agregarRetorno(regla, SemaforoGestionabilidadEnum.ROJO, "No", "R9",
						new Object[]
						{ ErroresDebitoEnum.E_8040 }, new Object[]
						{ ErroresCreditoEnum.E_8040 }, null);
				break;
			// MIC migrated invoice-type documents in DEIMOS state CO: red with E_8041.
			case R10:
				// No Administraremos (ROJO)
				regla.put(CamposReglasGestionabilidadEnum.ORIGEN, Arrays.asList(SistemaEnum.MIC));
				regla.put(CamposReglasGestionabilidadEnum.TIPO, Arrays.asList(TipoComprobanteEnum.FAC,
						TipoComprobanteEnum.DEB, TipoComprobanteEnum.CRE));
				regla.put(CamposReglasGestionabilidadEnum.ESTADO,
						Arrays.asList(EstadoOrigenEnum.MIGRADA));
				regla.put(CamposReglasGestionabilidadEnum.ESTADO_DEIMOS,
						Arrays.asList(EstadoTramiteDeimosEnum.CO));

				regla = this.agregarRetorno(regla, SemaforoGestionabilidadEnum.ROJO, "No", "R10",
						new Object[]
						{ ErroresDebitoEnum.E_8041 }, new Object[]
						{ ErroresCreditoEnum.E_8041 }, null);
				break;
			// MIC migrated invoice-type documents with no further condition: yellow with W_8502.
			// It matches whatever R9 and R10 match, so it must come after them in the list to let
			// them report.
			case R8:
				// Administraremos (AMARILLO)

				regla.put(CamposReglasGestionabilidadEnum.ORIGEN, Arrays.asList(SistemaEnum.MIC));
				regla.put(CamposReglasGestionabilidadEnum.TIPO, Arrays.asList(TipoComprobanteEnum.FAC,
						TipoComprobanteEnum.DEB, TipoComprobanteEnum.CRE));
				regla.put(CamposReglasGestionabilidadEnum.ESTADO,
						Arrays.asList(EstadoOrigenEnum.MIGRADA));

				regla = this.agregarRetorno(regla, SemaforoGestionabilidadEnum.AMARILLO,
						"Si", "R8", new Object[]
						{ ErroresDebitoEnum.W_8502 }, new Object[]
						{ ErroresCreditoEnum.W_8502 }, null);

				break;
			// MIC invoice-type documents of the listed subtypes and states, with a claim mark that
			// is absent or resolved, not in a Shiva payment process and not in another operation:
			// green with no error codes.
			case R11:
				// S Administraremos (VERDE)
				regla.put(CamposReglasGestionabilidadEnum.ORIGEN, Arrays.asList(SistemaEnum.MIC));
				regla.put(CamposReglasGestionabilidadEnum.TIPO, Arrays.asList(TipoComprobanteEnum.FAC,
						TipoComprobanteEnum.DEB, TipoComprobanteEnum.CRE));
				regla.put(CamposReglasGestionabilidadEnum.SUBTIPO, Arrays.asList(
						TipoFacturaEnum.FACT_FLEXCAB, TipoFacturaEnum.FACT_BAJAS,
						TipoFacturaEnum.FACT_POST_BAJ, TipoFacturaEnum.FACT_INIC_ESP,
						TipoFacturaEnum.NOTA_DEB_N_PAG, TipoFacturaEnum.INTERES_RECARGO,
						TipoFacturaEnum.DESCUENTOS, TipoFacturaEnum.DERECHO_REHABIL,
						TipoFacturaEnum.ND_INICIAL_ESP, TipoFacturaEnum.DESC_F_INIC_ESP));
				regla.put(CamposReglasGestionabilidadEnum.ESTADO, Arrays.asList(
						EstadoOrigenEnum.ENV_AL_CLIENTE, EstadoOrigenEnum.AVISO_DE_INCOMUNIC,
						EstadoOrigenEnum.IMPAGO_AF_NO_INCOMP, EstadoOrigenEnum.SUSP_PROC_INCOMUNI,
						EstadoOrigenEnum.IMPAGO_GEST_PERSONAL, EstadoOrigenEnum.AVISO_INC_GP_AUT,
						EstadoOrigenEnum.AVISO_INC_GP, EstadoOrigenEnum.INC_GP_AUTORIZADO,
						EstadoOrigenEnum.ORDEN_INC_GENERADA, EstadoOrigenEnum.REAB_PEND_COBRO_GEN,
						EstadoOrigenEnum.REAB_PEND_COBRO, EstadoOrigenEnum.ORD_INC_GENERADA_GP,
						EstadoOrigenEnum.BAJA_GESTIO_PERS_AUT, EstadoOrigenEnum.ORD_BAJ_GES_PERS_GEN,
						EstadoOrigenEnum.INCOMUNICADO, EstadoOrigenEnum.ORDEN_BAJA_GENERADA,
						EstadoOrigenEnum.AVISO_BAJA_ENVIADO, EstadoOrigenEnum.ACUSE_DE_RECIBO,
						EstadoOrigenEnum.INCOMUNICADO_GP, EstadoOrigenEnum.AVISO_BAJA_GP_AUT,
						EstadoOrigenEnum.AVISO_BAJA_GP, EstadoOrigenEnum.ACUSE_RES_GES_PERSON,
						EstadoOrigenEnum.BAJA, EstadoOrigenEnum.IMPAGO_FACT_ESPECIAL));
				regla.put(CamposReglasGestionabilidadEnum.MARCA_RECLAMO_ORIGEN, Arrays
						.asList(MarcaReclamoEnum.SIN_MARCA, MarcaReclamoEnum.ANULADO,
								MarcaReclamoEnum.RESUELTO_A, MarcaReclamoEnum.RESUELTO_P,
								MarcaReclamoEnum.RESUELTO_T));
				regla.put(CamposReglasGestionabilidadEnum.MARCA_PAGO_COMPENSACION_PROCESO_SHIVA, Arrays
						.asList(SiNoEnum.NO));
				regla.put(
						CamposReglasGestionabilidadEnum.DOCUMENTO_INCLUIDO_EN_OTRA_OPERACION_SHIVA,
						Arrays.asList(SiNoEnum.NO));
				regla = this.agregarRetorno(regla, SemaforoGestionabilidadEnum.VERDE, "Si",
						"R11");
				break;

			// MIC DUC documents with a pending claim mark: red with only the debit code E_8060.
			case R12:
				// No Administraremos (ROJO)
				regla.put(CamposReglasGestionabilidadEnum.ORIGEN, Arrays.asList(SistemaEnum.MIC));
				regla.put(CamposReglasGestionabilidadEnum.TIPO, Arrays.asList(TipoComprobanteEnum.DUC));
				regla.put(CamposReglasGestionabilidadEnum.MARCA_RECLAMO_ORIGEN,
						Arrays.asList(MarcaReclamoEnum.PENDIENTE));
				regla = this.agregarRetorno(regla, SemaforoGestionabilidadEnum.ROJO, "No",
						"R12", new Object[]
						{ ErroresDebitoEnum.E_8060 }, null, null);
				break;

			// MIC DUC documents of the listed DUC subtypes in generated, sent, expired or
			// CONV_BAJA_INEX state, with no open claim and not in Shiva processes or other
			// operations: green.
			case R13:
				// S Administraremos (VERDE)
				regla.put(CamposReglasGestionabilidadEnum.ORIGEN, Arrays.asList(SistemaEnum.MIC));
				regla.put(CamposReglasGestionabilidadEnum.TIPO, Arrays.asList(TipoComprobanteEnum.DUC));
				regla.put(CamposReglasGestionabilidadEnum.SUBTIPO_DUC, Arrays.asList(
						TipoDUCEnum.VENTA_LINEAS, TipoDUCEnum.SERV_TEMPORARIOS,
						TipoDUCEnum.ANTIC_FINANCIACION, TipoDUCEnum.ADELANTOS,
						TipoDUCEnum.DESVIO_CONSULMO, TipoDUCEnum.USO_INDEBIDO,
						TipoDUCEnum.CBIO_DOMICILIO, TipoDUCEnum.CBIO_NUMERO,
						TipoDUCEnum.CBIO_TITULARIDAD, TipoDUCEnum.CBIO_DATOS_CLIENTE,
						TipoDUCEnum.CUOTAS_FINANCIACION, TipoDUCEnum.ANTIC_FINAN_CONDOR,
						TipoDUCEnum.PAGO_CTA_FACT, TipoDUCEnum.VENTA_TP_CAB_MINI,
						TipoDUCEnum.PAGO_ANTIC_TX_OYP, TipoDUCEnum.PAGO_ANTICIPO_OYP,
						TipoDUCEnum.CUOTA_PLAN_FINAN_OYP, TipoDUCEnum.PAGO_GARANTIA_OYP,
						TipoDUCEnum.ANTICIPO_DE_FINANCIA, TipoDUCEnum.ANTIC_FINAN_SUR));
				regla.put(CamposReglasGestionabilidadEnum.ESTADO, Arrays.asList(
						EstadoOrigenEnum.GENERADO, EstadoOrigenEnum.ENVIADO,
						EstadoOrigenEnum.VENCIDO, EstadoOrigenEnum.CONV_BAJA_INEX));
				regla.put(CamposReglasGestionabilidadEnum.MARCA_RECLAMO_ORIGEN, Arrays
						.asList(MarcaReclamoEnum.SIN_MARCA, MarcaReclamoEnum.ANULADO,
								MarcaReclamoEnum.RESUELTO_A, MarcaReclamoEnum.RESUELTO_P,
								MarcaReclamoEnum.RESUELTO_T));
				regla.put(CamposReglasGestionabilidadEnum.MARCA_PAGO_COMPENSACION_PROCESO_SHIVA, Arrays
						.asList(SiNoEnum.NO));
				regla.put(
						CamposReglasGestionabilidadEnum.DOCUMENTO_INCLUIDO_EN_OTRA_OPERACION_SHIVA,
						Arrays.asList(SiNoEnum.NO));
				regla = this.agregarRetorno(regla, SemaforoGestionabilidadEnum.VERDE, "Si",
						"R13");
				break;
			// MIC remanentes of the transferable-updatable, fictitious, deposit or claim-payment
			// subtypes: red with only credit codes.
			case R14:
				// No Administraremos (ROJO)

				regla.put(CamposReglasGestionabilidadEnum.ORIGEN, Arrays.asList(SistemaEnum.MIC));
				regla.put(CamposReglasGestionabilidadEnum.TIPO, Arrays.asList(TipoComprobanteEnum.REM));
				regla.put(CamposReglasGestionabilidadEnum.SUBTIPO, Arrays.asList(
						TipoRemanenteEnum.TRANSFERIBLE_ACTUALIZABLE,
						TipoRemanenteEnum.FICTICIO_PARA_NOTAS_DE_CREDITO_MIC,
						TipoRemanenteEnum.DEPOSITOS_EN_GARANTIA,
						TipoRemanenteEnum.PAGO_A_CUENTA_POR_RECLAMO));
				regla = this.agregarRetorno(regla, SemaforoGestionabilidadEnum.ROJO, "No",
						"R14", null, new Object[]
						{ ErroresCreditoEnum.E_8049, ErroresCreditoEnum.E_8050,
								ErroresCreditoEnum.E_8051, ErroresCreditoEnum.E_8052 }, null);

				break;
			// MIC remanentes of the non-updatable subtypes, free of Shiva processes and other
			// operations: green.
			case R15:
				// Si Administraremos (VERDE)
				regla.put(CamposReglasGestionabilidadEnum.ORIGEN, Arrays.asList(SistemaEnum.MIC));
				regla.put(CamposReglasGestionabilidadEnum.TIPO, Arrays.asList(TipoComprobanteEnum.REM));
				regla.put(CamposReglasGestionabilidadEnum.SUBTIPO, Arrays.asList(
						TipoRemanenteEnum.TRANSFERIBLE_NO_ACTUALIZABLE,
						TipoRemanenteEnum.NO_TRANSFERIBLE_NO_ACTUALIZABLE));
				regla.put(CamposReglasGestionabilidadEnum.MARCA_PAGO_COMPENSACION_PROCESO_SHIVA, Arrays
						.asList(SiNoEnum.NO));
				regla.put(
						CamposReglasGestionabilidadEnum.DOCUMENTO_INCLUIDO_EN_OTRA_OPERACION_SHIVA,
						Arrays.asList(SiNoEnum.NO));
				regla = this.agregarRetorno(regla, SemaforoGestionabilidadEnum.VERDE, "Si",
						"R15");
				break;
			// Calipso invoice-type documents in DESISTIDO or ENV_A_DA state: red with two debit
			// codes and one credit code.
			case R17:
				// No Administraremos (ROJO)
				regla.put(CamposReglasGestionabilidadEnum.ORIGEN, Arrays.asList(SistemaEnum.CALIPSO));
				regla.put(CamposReglasGestionabilidadEnum.TIPO, Arrays.asList(TipoComprobanteEnum.FAC,
						TipoComprobanteEnum.DEB, TipoComprobanteEnum.CRE));
				regla.put(CamposReglasGestionabilidadEnum.ESTADO, Arrays.asList(
						EstadoOrigenEnum.DESISTIDO, EstadoOrigenEnum.ENV_A_DA));
				regla = this.agregarRetorno(regla, SemaforoGestionabilidadEnum.ROJO, "No",
						"R17", new Object[]
						{ ErroresDebitoEnum.E_8030, ErroresDebitoEnum.E_8031 }, new Object[]
						{ ErroresCreditoEnum.E_8030 }, null);
				break;
			// Calipso invoice-type documents with migration mark SI, DEIMOS state EGCA and more
			// than zero paid instalments: red with E_8040, the Calipso counterpart of R9.
			case R19:
				// No Administraremos (ROJO)
				regla.put(CamposReglasGestionabilidadEnum.ORIGEN, Arrays.asList(SistemaEnum.CALIPSO));
				regla.put(CamposReglasGestionabilidadEnum.TIPO, Arrays.asList(TipoComprobanteEnum.FAC,
						TipoComprobanteEnum.DEB, TipoComprobanteEnum.CRE));
				regla.put(CamposReglasGestionabilidadEnum.MARCA_MIGRACION_ORIGEN,
						Arrays.asList(SiNoEnum.SI));
				regla.put(CamposReglasGestionabilidadEnum.ESTADO_DEIMOS,
						Arrays.asList(EstadoTramiteDeimosEnum.EGCA));
				regla.put(CamposReglasGestionabilidadEnum.CANTIDAD_CUOTAS_PAGAS_DEIMOS,
						Arrays.asList(">0"));

				regla = this.agregarRetorno(regla, SemaforoGestionabilidadEnum.ROJO, "No", "R19",
						new Object[]
						{ ErroresDebitoEnum.E_8040 }, new Object[]
						{ ErroresCreditoEnum.E_8040 }, null);
				break;
			// Calipso migrated documents in DEIMOS state CO: red with E_8041, the counterpart of
			// R10.
			case R20:
				// No Administraremos (ROJO)
				regla.put(CamposReglasGestionabilidadEnum.ORIGEN, Arrays.asList(SistemaEnum.CALIPSO));
				regla.put(CamposReglasGestionabilidadEnum.TIPO, Arrays.asList(TipoComprobanteEnum.FAC,
						TipoComprobanteEnum.DEB, TipoComprobanteEnum.CRE));
				regla.put(CamposReglasGestionabilidadEnum.MARCA_MIGRACION_ORIGEN,
						Arrays.asList(SiNoEnum.SI));
				regla.put(CamposReglasGestionabilidadEnum.ESTADO_DEIMOS,
						Arrays.asList(EstadoTramiteDeimosEnum.CO));

				regla = this.agregarRetorno(regla, SemaforoGestionabilidadEnum.ROJO, "No", "R20",
						new Object[]
						{ ErroresDebitoEnum.E_8041 }, new Object[]
						{ ErroresCreditoEnum.E_8041 }, null);
				break;
			// Calipso migrated invoice-type documents with no further condition: yellow with
			// W_8503; like R8, it overlaps R19 and R20, so list order decides which is reported.
			case R18:
				// Administraremos (AMARILLO)
				regla.put(CamposReglasGestionabilidadEnum.ORIGEN, Arrays.asList(SistemaEnum.CALIPSO));
				regla.put(CamposReglasGestionabilidadEnum.TIPO, Arrays.asList(TipoComprobanteEnum.FAC,
						TipoComprobanteEnum.DEB, TipoComprobanteEnum.CRE));
				regla.put(CamposReglasGestionabilidadEnum.MARCA_MIGRACION_ORIGEN,
						Arrays.asList(SiNoEnum.SI));

				regla = this.agregarRetorno(regla, SemaforoGestionabilidadEnum.AMARILLO, "Si",
						"R18", new Object[]
						{ ErroresDebitoEnum.W_8503 }, new Object[]
						{ ErroresCreditoEnum.W_8503 }, null);
				break;

			// Calipso invoice-type documents marked as claimed: yellow with W_8504.
			case R21:
				// Administraremos (AMARILLO)
				regla.put(CamposReglasGestionabilidadEnum.ORIGEN, Arrays.asList(SistemaEnum.CALIPSO));
				regla.put(CamposReglasGestionabilidadEnum.TIPO, Arrays.asList(TipoComprobanteEnum.FAC,
						TipoComprobanteEnum.DEB, TipoComprobanteEnum.CRE));
				regla.put(CamposReglasGestionabilidadEnum.MARCA_RECLAMO_ORIGEN,
						Arrays.asList(MarcaReclamoEnum.RECLAMADA));

				regla = this.agregarRetorno(regla, SemaforoGestionabilidadEnum.AMARILLO, "Si",
						"R21", new Object[]
						{ ErroresDebitoEnum.W_8504 }, new Object[]
						{ ErroresCreditoEnum.W_8504 }, null);
				break;
			// Calipso invoice-type documents in one of seven legal or collection-risk states:
			// yellow, with seven warning codes for both debit and credit.
			case R22:
				// Administraremos (AMARILLO)
				regla.put(CamposReglasGestionabilidadEnum.ORIGEN, Arrays.asList(SistemaEnum.CALIPSO));
				regla.put(CamposReglasGestionabilidadEnum.TIPO, Arrays.asList(TipoComprobanteEnum.FAC,
						TipoComprobanteEnum.DEB, TipoComprobanteEnum.CRE));
				regla.put(CamposReglasGestionabilidadEnum.ESTADO, Arrays.asList(
						EstadoOrigenEnum.CONCURSO, EstadoOrigenEnum.FINANCIADA,
						EstadoOrigenEnum.INCOBRABLE, EstadoOrigenEnum.INCOBRABLES,
						EstadoOrigenEnum.LEGALES, EstadoOrigenEnum.NO_INNOVAR,
						EstadoOrigenEnum.QUIEBRA));

				regla = this.agregarRetorno(regla, SemaforoGestionabilidadEnum.AMARILLO, "Si",
						"R22", new Object[]
						{ ErroresDebitoEnum.W_8505, ErroresDebitoEnum.W_8506,
								ErroresDebitoEnum.W_8507, ErroresDebitoEnum.W_8508,
								ErroresDebitoEnum.W_8509, ErroresDebitoEnum.W_8510,
								ErroresDebitoEnum.W_8511 }, new Object[]
						{ ErroresCreditoEnum.W_8505, ErroresCreditoEnum.W_8506,
								ErroresCreditoEnum.W_8507, ErroresCreditoEnum.W_8508,
								ErroresCreditoEnum.W_8509, ErroresCreditoEnum.W_8510,
								ErroresCreditoEnum.W_8511 }, null);

				break;

			// Calipso invoice-type documents in an accepted state or with no state, not claimed,
			// not migrated and not in another operation: green.
			case R23:
				// S Administraremos (VERDE)
				regla.put(CamposReglasGestionabilidadEnum.ORIGEN, Arrays.asList(SistemaEnum.CALIPSO));
				regla.put(CamposReglasGestionabilidadEnum.TIPO, Arrays.asList(TipoComprobanteEnum.FAC,
						TipoComprobanteEnum.DEB, TipoComprobanteEnum.CRE));
				// RestriccionCampo.NULL in this list is what lets the Calipso ESTADO branch of
				// aplicarRegla accept a null state.
				regla.put(CamposReglasGestionabilidadEnum.ESTADO, Arrays.asList(EstadoOrigenEnum.ADM,
						EstadoOrigenEnum.CARTA_COMERCIAL, EstadoOrigenEnum.PRIMER_CARTA_DOC,
						EstadoOrigenEnum.SEGUNDA_CARTA_DOC, EstadoOrigenEnum.WATERMARK,
						RestriccionCampo.NULL));
				regla.put(CamposReglasGestionabilidadEnum.MARCA_RECLAMO_ORIGEN,
						Arrays.asList(MarcaReclamoEnum.NO_RECLAMADA));
				regla.put(CamposReglasGestionabilidadEnum.MARCA_MIGRACION_ORIGEN,
						Arrays.asList(SiNoEnum.NO));
				regla.put(
						CamposReglasGestionabilidadEnum.DOCUMENTO_INCLUIDO_EN_OTRA_OPERACION_SHIVA,
						Arrays.asList(SiNoEnum.NO));
				regla = this.agregarRetorno(regla, SemaforoGestionabilidadEnum.VERDE, "Si",
						"R23");
				break;
			// Calipso CTA documents free of Shiva processes and other operations: green.
			case R24:
				// S Administraremos (VERDE)
				regla.put(CamposReglasGestionabilidadEnum.ORIGEN, Arrays.asList(SistemaEnum.CALIPSO));
				regla.put(CamposReglasGestionabilidadEnum.TIPO, Arrays.asList(TipoComprobanteEnum.CTA));
				regla.put(CamposReglasGestionabilidadEnum.MARCA_PAGO_COMPENSACION_PROCESO_SHIVA, Arrays
						.asList(SiNoEnum.NO));
				regla.put(
						CamposReglasGestionabilidadEnum.DOCUMENTO_INCLUIDO_EN_OTRA_OPERACION_SHIVA,
						Arrays.asList(SiNoEnum.NO));
				regla = this.agregarRetorno(regla, SemaforoGestionabilidadEnum.VERDE, "Si",
						"R24");
				break;

			// Shiva credits whose motive is a guarantee value or a billing-claim value: red with
			// only credit codes.
			case R26:
				regla.put(CamposReglasGestionabilidadEnum.ORIGEN, Arrays.asList(SistemaEnum.SHIVA));
				regla.put(CamposReglasGestionabilidadEnum.MOTIVO, Arrays.asList(
						MotivoShivaEnum.VALOR_EN_GARANTIA,
						MotivoShivaEnum.VALOR_POR_RECLAMO_DE_FACTURACION));
				regla = this.agregarRetorno(regla, SemaforoGestionabilidadEnum.ROJO, "No", "R26",
						null, new Object[]
						{ ErroresCreditoEnum.E_8204, ErroresCreditoEnum.E_8205 }, null);
				break;
			// Shiva credits of the listed payment subtypes in a non-available, pending, rejected,
			// used, suspended or annulled state: red with eight credit codes.
			case R27:
				regla.put(CamposReglasGestionabilidadEnum.ORIGEN, Arrays.asList(SistemaEnum.SHIVA));
				regla.put(CamposReglasGestionabilidadEnum.SUBTIPO, Arrays.asList(
						TipoCreditoEnum.EFECTIVO, TipoCreditoEnum.CHEQUE,
						TipoCreditoEnum.CHEQUEDIF, TipoCreditoEnum.BOLETA_DEPOSITO_CHEQUE,
						TipoCreditoEnum.BOLETA_DEPOSITO_CHEQUEDIF,
						TipoCreditoEnum.BOLETA_DEPOSITO_EFECTIVO, TipoCreditoEnum.TRANSFERENCIA,
						TipoCreditoEnum.INTERDEPOSITO, TipoCreditoEnum.RETENCION));
				regla.put(CamposReglasGestionabilidadEnum.ESTADO, Arrays.asList(
						EstadoOrigenEnum.NO_DISPONIBLE,
						EstadoOrigenEnum.AVISO_DE_PAGO_PENDIENTE_DE_CONFIRMAR,
						EstadoOrigenEnum.AVISO_DE_PAGO_RECHAZADO, EstadoOrigenEnum.USADO,
						EstadoOrigenEnum.SUSPENDIDO, EstadoOrigenEnum.ANULADO,
						EstadoOrigenEnum.BOLETA_PENDIENTE_DE_AUTORIZAR,
						EstadoOrigenEnum.BOLETA_RECHAZADA));

				regla = this.agregarRetorno(regla, SemaforoGestionabilidadEnum.ROJO, "No", "R27",
						null, new Object[]
						{ ErroresCreditoEnum.E_8206, ErroresCreditoEnum.E_8207,
								ErroresCreditoEnum.E_8208, ErroresCreditoEnum.E_8209,
								ErroresCreditoEnum.E_8210, ErroresCreditoEnum.E_8211,
								ErroresCreditoEnum.E_8213, ErroresCreditoEnum.E_8214 }, null);
				break;

			// Shiva credits of the same subtypes in DISPONIBLE state, with an accepted or missing
			// motive and free of Shiva processes and other operations: green.
			case R28:
				regla.put(CamposReglasGestionabilidadEnum.ORIGEN, Arrays.asList(SistemaEnum.SHIVA));
				regla.put(CamposReglasGestionabilidadEnum.SUBTIPO, Arrays.asList(
						TipoCreditoEnum.EFECTIVO, TipoCreditoEnum.CHEQUE,
						TipoCreditoEnum.CHEQUEDIF, TipoCreditoEnum.BOLETA_DEPOSITO_CHEQUE,
						TipoCreditoEnum.BOLETA_DEPOSITO_CHEQUEDIF,
						TipoCreditoEnum.BOLETA_DEPOSITO_EFECTIVO, TipoCreditoEnum.TRANSFERENCIA,
						TipoCreditoEnum.INTERDEPOSITO, TipoCreditoEnum.RETENCION));
				regla.put(CamposReglasGestionabilidadEnum.ESTADO,
						Arrays.asList(EstadoOrigenEnum.DISPONIBLE));
				// RestriccionCampo.NULL lets the Shiva MOTIVO branch of aplicarRegla accept a
				// credit with no motive.
				regla.put(CamposReglasGestionabilidadEnum.MOTIVO, Arrays.asList(
						MotivoShivaEnum.CONCURSOS_Y_QUIEBRA, MotivoShivaEnum.POSTBAJA,
						MotivoShivaEnum.COBRANZA_REGULAR, MotivoShivaEnum.CHEQUE_RECHAZADO,
						MotivoShivaEnum.PAGO_A_CUENTA, MotivoShivaEnum.COBRO_PLAN_DE_FINACIACION,
						MotivoShivaEnum.CHEQUE_DE_GARANTIA_CORRIENTE, RestriccionCampo.NULL));
				regla.put(CamposReglasGestionabilidadEnum.MARCA_PAGO_COMPENSACION_PROCESO_SHIVA, Arrays
						.asList(SiNoEnum.NO));
				regla.put(
						CamposReglasGestionabilidadEnum.DOCUMENTO_INCLUIDO_EN_OTRA_OPERACION_SHIVA,
						Arrays.asList(SiNoEnum.NO));

				regla = this.agregarRetorno(regla,
					SemaforoGestionabilidadEnum.VERDE, "Si", "R28");
				break;

			// Shiva cash, cheque and deposit-slip credits awaiting reconciliation, with an
			// accepted or missing motive: red with collect-debt Si and E_8212.
			case R30:
				regla.put(CamposReglasGestionabilidadEnum.ORIGEN, Arrays.asList(SistemaEnum.SHIVA));
				regla.put(CamposReglasGestionabilidadEnum.SUBTIPO, Arrays.asList(
						TipoCreditoEnum.EFECTIVO, TipoCreditoEnum.CHEQUE,
						TipoCreditoEnum.CHEQUEDIF, TipoCreditoEnum.BOLETA_DEPOSITO_CHEQUE,
						TipoCreditoEnum.BOLETA_DEPOSITO_CHEQUEDIF,
						TipoCreditoEnum.BOLETA_DEPOSITO_EFECTIVO));
				regla.put(CamposReglasGestionabilidadEnum.ESTADO, Arrays
						.asList(EstadoOrigenEnum.BOLETA_PENDIENTE_DE_CONCILIACION));
				regla.put(CamposReglasGestionabilidadEnum.MOTIVO, Arrays.asList(
						MotivoShivaEnum.CONCURSOS_Y_QUIEBRA, MotivoShivaEnum.POSTBAJA,
						MotivoShivaEnum.COBRANZA_REGULAR, MotivoShivaEnum.CHEQUE_RECHAZADO,
						MotivoShivaEnum.PAGO_A_CUENTA, MotivoShivaEnum.COBRO_PLAN_DE_FINACIACION,
						MotivoShivaEnum.CHEQUE_DE_GARANTIA_CORRIENTE, RestriccionCampo.NULL));

				regla = this.agregarRetorno(regla, SemaforoGestionabilidadEnum.ROJO, "Si", "R30",
						null, new Object[]
						{ ErroresCreditoEnum.E_8212 }, null);
				break;

			// SAP documents from a disabled supplier: red with ten CAP codes through the
			// seven-argument form, whose CAP array is passed as the debit argument and so stored
			// under ERRORES_DEBITO.
			case R40:
				/* Administraremos (ROJO) */
				regla.put(CamposReglasGestionabilidadEnum.ORIGEN, Arrays.asList(SistemaEnum.SAP));
				regla.put(CamposReglasGestionabilidadEnum.PROVEEDOR_INHABILITADO,
						Arrays.asList(SiNoEnum.SI));

				regla.put(CamposReglasGestionabilidadEnum.COBRAR_DEUDA, Arrays.asList(SiNoEnum.NO));

				regla = this.agregarRetorno(regla, SemaforoGestionabilidadEnum.ROJO, "No",
						"R40 - 44 del exc el", new Object[]
						{ ErroresDocumentosCapEnum.E_4501, ErroresDocumentosCapEnum.E_4502,
								ErroresDocumentosCapEnum.E_4503, ErroresDocumentosCapEnum.E_4504,
								ErroresDocumentosCapEnum.E_4505, ErroresDocumentosCapEnum.E_4506,
								ErroresDocumentosCapEnum.E_4507, ErroresDocumentosCapEnum.E_4508,
								ErroresDocumentosCapEnum.E_4509, ErroresDocumentosCapEnum.E_4510 });

				break;
			// SAP documents of the company whose code comes from CodigoSociedadSapEnum._3200:
			// orange with E_3200.
			case R40_1:
				/* Administraremos (NARANJA) */
				regla.put(CamposReglasGestionabilidadEnum.SOCIEDAD,
						Arrays.asList(CodigoSociedadSapEnum._3200.getCodigo()));
				regla.put(CamposReglasGestionabilidadEnum.ORIGEN, Arrays.asList(SistemaEnum.SAP));
				regla.put(CamposReglasGestionabilidadEnum.COBRAR_DEUDA, Arrays.asList(SiNoEnum.NO));
				// The five-argument form stores E_3200 under ERRORES_CAP.
				regla = this.agregarRetorno(regla, SemaforoGestionabilidadEnum.NARANJA, "No",
						"Todo documento perteneciente a la sociedad 3200, no podr\u00e1 ser gestionado. Sem\u00e1foro: Naranja. Gestionabilidad de documentos.xlsx",
						new Object[]
						{ ErroresDocumentosCapEnum.E_3200 });
				break;
			// SAP documents whose SAP type is in the listed set: red, with a long list of CAP
			// codes stored under ERRORES_CAP.
			case R41:
				/* Administraremos (ROJO) */
				regla.put(CamposReglasGestionabilidadEnum.ORIGEN, Arrays.asList(SistemaEnum.SAP));
				regla.put(CamposReglasGestionabilidadEnum.TIPO_SAP, Arrays.asList(
						TipoDocumentoCapEnum.DQ, TipoDocumentoCapEnum.K$, TipoDocumentoCapEnum.AD,
						TipoDocumentoCapEnum.K0, TipoDocumentoCapEnum.K1, TipoDocumentoCapEnum.K3,
						TipoDocumentoCapEnum.K4, TipoDocumentoCapEnum.K5, TipoDocumentoCapEnum.K6,
						TipoDocumentoCapEnum.K7, TipoDocumentoCapEnum.K8, TipoDocumentoCapEnum.K9,
						TipoDocumentoCapEnum.KA, TipoDocumentoCapEnum.KE, TipoDocumentoCapEnum.KF,
						TipoDocumentoCapEnum.KG, TipoDocumentoCapEnum.KH, TipoDocumentoCapEnum.KI,
						TipoDocumentoCapEnum.KJ, TipoDocumentoCapEnum.KO, TipoDocumentoCapEnum.KP,
						TipoDocumentoCapEnum.KS, TipoDocumentoCapEnum.KU, TipoDocumentoCapEnum.KV,
						TipoDocumentoCapEnum.KW, TipoDocumentoCapEnum.KX, TipoDocumentoCapEnum.KY,
						TipoDocumentoCapEnum.EX, TipoDocumentoCapEnum.EQ, TipoDocumentoCapEnum.QU,
						TipoDocumentoCapEnum.KZ, TipoDocumentoCapEnum.XE, TipoDocumentoCapEnum.SA,
						TipoDocumentoCapEnum.AB, TipoDocumentoCapEnum.CC, TipoDocumentoCapEnum.CD,
						TipoDocumentoCapEnum.CE, TipoDocumentoCapEnum.CF, TipoDocumentoCapEnum.CI,
						TipoDocumentoCapEnum.DJ, TipoDocumentoCapEnum.HR, TipoDocumentoCapEnum.HS,
						TipoDocumentoCapEnum.DT, TipoDocumentoCapEnum.MS, TipoDocumentoCapEnum.N1,
						TipoDocumentoCapEnum.N2, TipoDocumentoCapEnum.N3, TipoDocumentoCapEnum.N4,
						TipoDocumentoCapEnum.N5, TipoDocumentoCapEnum.N6, TipoDocumentoCapEnum.N7,
						TipoDocumentoCapEnum.N8, TipoDocumentoCapEnum.P1, TipoDocumentoCapEnum.P7,
						TipoDocumentoCapEnum.PE, TipoDocumentoCapEnum.PJ, TipoDocumentoCapEnum.PK,
						TipoDocumentoCapEnum.PL, TipoDocumentoCapEnum.PY, TipoDocumentoCapEnum.YP,
						TipoDocumentoCapEnum.YQ, TipoDocumentoCapEnum.ZA, TipoDocumentoCapEnum.ZP));
				regla.put(CamposReglasGestionabilidadEnum.COBRAR_DEUDA, Arrays.asList(SiNoEnum.NO));

				regla = this.agregarRetorno(regla, SemaforoGestionabilidadEnum.ROJO, "No",
						"R41 - 38 del execl", new Object[]
						{ ErroresDocumentosCapEnum.E_4301, ErroresDocumentosCapEnum.E_4302,
								ErroresDocumentosCapEnum.E_4303, ErroresDocumentosCapEnum.E_4304,
								ErroresDocumentosCapEnum.E_4305, ErroresDocumentosCapEnum.E_4306,
								ErroresDocumentosCapEnum.E_4307, ErroresDocumentosCapEnum.E_4308,
								ErroresDocumentosCapEnum.E_4309, ErroresDocumentosCapEnum.E_4310,
								ErroresDocumentosCapEnum.E_4311, ErroresDocumentosCapEnum.E_4312,
								ErroresDocumentosCapEnum.E_4313, ErroresDocumentosCapEnum.E_4314,
								ErroresDocumentosCapEnum.E_4315, ErroresDocumentosCapEnum.E_4316,
								ErroresDocumentosCapEnum.E_4317, ErroresDocumentosCapEnum.E_4318,
								ErroresDocumentosCapEnum.E_4319, ErroresDocumentosCapEnum.E_4320,
								ErroresDocumentosCapEnum.E_4321, ErroresDocumentosCapEnum.E_4322,
								ErroresDocumentosCapEnum.E_4323, ErroresDocumentosCapEnum.E_4324,
								ErroresDocumentosCapEnum.E_4325, ErroresDocumentosCapEnum.E_4326,
								ErroresDocumentosCapEnum.E_4327, ErroresDocumentosCapEnum.E_4328,
								ErroresDocumentosCapEnum.E_4329, ErroresDocumentosCapEnum.E_4331,
								ErroresDocumentosCapEnum.E_4332, ErroresDocumentosCapEnum.E_4333,
								ErroresDocumentosCapEnum.E_4334, ErroresDocumentosCapEnum.E_tipoDocumentoCapAB,
								ErroresDocumentosCapEnum.E_tipoDocumentoCapCC,
								ErroresDocumentosCapEnum.E_tipoDocumentoCapCD,
								ErroresDocumentosCapEnum.E_tipoDocumentoCapCE,
								ErroresDocumentosCapEnum.E_tipoDocumentoCapCF,
								ErroresDocumentosCapEnum.E_tipoDocumentoCapCI,
								ErroresDocumentosCapEnum.E_tipoDocumentoCapDJ,
								ErroresDocumentosCapEnum.E_tipoDocumentoCapHR,
								ErroresDocumentosCapEnum.E_tipoDocumentoCapHS,
								ErroresDocumentosCapEnum.E_tipoDocumentoCapDT,
								ErroresDocumentosCapEnum.E_tipoDocumentoCapMS,
								ErroresDocumentosCapEnum.E_tipoDocumentoCapN1,
								ErroresDocumentosCapEnum.E_tipoDocumentoCapN2,
								ErroresDocumentosCapEnum.E_tipoDocumentoCapN3,
								ErroresDocumentosCapEnum.E_tipoDocumentoCapN4,
								ErroresDocumentosCapEnum.E_tipoDocumentoCapN5,
								ErroresDocumentosCapEnum.E_tipoDocumentoCapN6,
								ErroresDocumentosCapEnum.E_tipoDocumentoCapN7,
								ErroresDocumentosCapEnum.E_tipoDocumentoCapN8,
								ErroresDocumentosCapEnum.E_tipoDocumentoCapP1,
								ErroresDocumentosCapEnum.E_tipoDocumentoCapP7,
								ErroresDocumentosCapEnum.E_tipoDocumentoCapPE,
								ErroresDocumentosCapEnum.E_tipoDocumentoCapPJ,
								ErroresDocumentosCapEnum.E_tipoDocumentoCapPK,
								ErroresDocumentosCapEnum.E_tipoDocumentoCapPL,
								ErroresDocumentosCapEnum.E_tipoDocumentoCapPY,
								ErroresDocumentosCapEnum.E_tipoDocumentoCapYP,
								ErroresDocumentosCapEnum.E_tipoDocumentoCapYQ,
								ErroresDocumentosCapEnum.E_tipoDocumentoCapZA,
								ErroresDocumentosCapEnum.E_tipoDocumentoCapZP });
				break;

			// SAP preliminary documents: red with E_4401.
			case R42:
				/* Administraremos (ROJO) */
				regla.put(CamposReglasGestionabilidadEnum.ORIGEN, Arrays.asList(SistemaEnum.SAP));
				regla.put(CamposReglasGestionabilidadEnum.ES_DOCUMENTO_PRELIMINAR, Arrays
						.asList(SiNoEnum.SI));
				regla.put(CamposReglasGestionabilidadEnum.COBRAR_DEUDA, Arrays.asList(SiNoEnum.NO));

				regla = this.agregarRetorno(regla, SemaforoGestionabilidadEnum.ROJO, "No",
						"R42 - 39 del excel", new Object[]
						{ ErroresDocumentosCapEnum.E_4401 });

				break;
			// SAP documents whose blocking state is one of the listed values: red, with the CAP
			// codes stored under ERRORES_CAP.
			case R43:
				/* Adminstraremos (ROJO) */
				regla.put(CamposReglasGestionabilidadEnum.ORIGEN, Arrays.asList(SistemaEnum.SAP));
				regla.put(CamposReglasGestionabilidadEnum.ESTADO_BLOQUEO_SAP, Arrays.asList(
						EstadoBloqueoSapEnum.BLANCO, EstadoBloqueoSapEnum.NUMERAL,
						EstadoBloqueoSapEnum._0, EstadoBloqueoSapEnum._1, EstadoBloqueoSapEnum._2,
						EstadoBloqueoSapEnum._3, EstadoBloqueoSapEnum._4, EstadoBloqueoSapEnum._5,
						EstadoBloqueoSapEnum._6, EstadoBloqueoSapEnum._7, EstadoBloqueoSapEnum._8,
						EstadoBloqueoSapEnum._9, EstadoBloqueoSapEnum.INTERR,
						EstadoBloqueoSapEnum.IGUAL, EstadoBloqueoSapEnum.EXCLAMA,
						EstadoBloqueoSapEnum.MAS, EstadoBloqueoSapEnum.MENOR,
						EstadoBloqueoSapEnum.MAYOR, EstadoBloqueoSapEnum.B, EstadoBloqueoSapEnum.C,
						EstadoBloqueoSapEnum.D, EstadoBloqueoSapEnum.E, EstadoBloqueoSapEnum.G,
						EstadoBloqueoSapEnum.Q, EstadoBloqueoSapEnum.R, EstadoBloqueoSapEnum.Y));
				regla.put(CamposReglasGestionabilidadEnum.COBRAR_DEUDA, Arrays.asList(SiNoEnum.NO));

				regla = this.agregarRetorno(regla, SemaforoGestionabilidadEnum.ROJO, "No",
						"R43 / 40 del excel", new Object[]
						{ ErroresDocumentosCapEnum.E_4201, ErroresDocumentosCapEnum.E_4202,
								ErroresDocumentosCapEnum.E_4203, ErroresDocumentosCapEnum.E_4204,
								ErroresDocumentosCapEnum.E_4205, ErroresDocumentosCapEnum.E_4206,
								ErroresDocumentosCapEnum.E_4207, ErroresDocumentosCapEnum.E_4208,
								ErroresDocumentosCapEnum.E_4209, ErroresDocumentosCapEnum.E_4210,
								ErroresDocumentosCapEnum.E_4211,
								ErroresDocumentosCapEnum.E_estadoBloqueoSap8,
								ErroresDocumentosCapEnum.E_estadoBloqueoSap9,
								ErroresDocumentosCapEnum.E_estadoBloqueoSapInterr,
								ErroresDocumentosCapEnum.E_estadoBloqueoSapIgual,
								ErroresDocumentosCapEnum.E_estadoBloqueoSapExclama,
								ErroresDocumentosCapEnum.E_estadoBloqueoSapMas,
								ErroresDocumentosCapEnum.E_4212, ErroresDocumentosCapEnum.E_4213,
								ErroresDocumentosCapEnum.E_4214, ErroresDocumentosCapEnum.E_4215,
								ErroresDocumentosCapEnum.E_4216, ErroresDocumentosCapEnum.E_4217,
								ErroresDocumentosCapEnum.E_4218, ErroresDocumentosCapEnum.E_4219,
								ErroresDocumentosCapEnum.E_4220, ErroresDocumentosCapEnum.E_4221 });
				break;
			// SAP documents with a pending reversal process: red with E_4431.
			case R44:
				/* Administraremos (ROJO) */
				regla.put(CamposReglasGestionabilidadEnum.ORIGEN, Arrays.asList(SistemaEnum.SAP));
				regla.put(CamposReglasGestionabilidadEnum.MARCA_REVERSION_PROCESO_PENDIENTE, Arrays
						.asList(SiNoEnum.SI));
				regla.put(CamposReglasGestionabilidadEnum.COBRAR_DEUDA, Arrays.asList(SiNoEnum.NO));

				regla = this.agregarRetorno(regla, SemaforoGestionabilidadEnum.ROJO, "No",
						"R44 - 41 del exc el", new Object[]
						{ ErroresDocumentosCapEnum.E_4431 });

				break;
			// SAP documents of companies M650 or M660 in one of the listed blocking states: orange
			// with seventeen CAP codes.
			case R45:
				/* Administraremos (NARANJA) */
				regla.put(CamposReglasGestionabilidadEnum.ORIGEN, Arrays.asList(SistemaEnum.SAP));
				regla.put(
						CamposReglasGestionabilidadEnum.SOCIEDAD,
						Arrays.asList(CodigoSociedadSapEnum.M650.getCodigo(),
								CodigoSociedadSapEnum.M660.getCodigo()));
				regla.put(
						CamposReglasGestionabilidadEnum.ESTADO_BLOQUEO_SAP,
						Arrays.asList(EstadoBloqueoSapEnum.A, EstadoBloqueoSapEnum.H,
								EstadoBloqueoSapEnum.I, EstadoBloqueoSapEnum.J,
								EstadoBloqueoSapEnum.K, EstadoBloqueoSapEnum.L,
								EstadoBloqueoSapEnum.M, EstadoBloqueoSapEnum.N,
								EstadoBloqueoSapEnum.O, EstadoBloqueoSapEnum.P,
								EstadoBloqueoSapEnum.S, EstadoBloqueoSapEnum.T,
								EstadoBloqueoSapEnum.U, EstadoBloqueoSapEnum.V,
								EstadoBloqueoSapEnum.W, EstadoBloqueoSapEnum.X,
								EstadoBloqueoSapEnum.Z));

				regla = this.agregarRetorno(regla, SemaforoGestionabilidadEnum.NARANJA,
						"No", "R45 / 42 del excel", new Object[]
						{ ErroresDocumentosCapEnum.E_4101, ErroresDocumentosCapEnum.E_4102,
								ErroresDocumentosCapEnum.E_4103, ErroresDocumentosCapEnum.E_4104,
								ErroresDocumentosCapEnum.E_4105, ErroresDocumentosCapEnum.E_4106,
								ErroresDocumentosCapEnum.E_4107, ErroresDocumentosCapEnum.E_4108,
								ErroresDocumentosCapEnum.E_4109, ErroresDocumentosCapEnum.E_4110,
								ErroresDocumentosCapEnum.E_4111, ErroresDocumentosCapEnum.E_4112,
								ErroresDocumentosCapEnum.E_4113, ErroresDocumentosCapEnum.E_4114,
								ErroresDocumentosCapEnum.E_4115, ErroresDocumentosCapEnum.E_4116,
								ErroresDocumentosCapEnum.E_4117 });
				break;

			// SAP documents of companies M650 or M660 that report a nonexistent parent: orange
			// with E_4601.
			case R46:
				regla.put(CamposReglasGestionabilidadEnum.ORIGEN, Arrays.asList(SistemaEnum.SAP));
				regla.put(
						CamposReglasGestionabilidadEnum.SOCIEDAD,
						Arrays.asList(CodigoSociedadSapEnum.M650.getCodigo(),
								CodigoSociedadSapEnum.M660.getCodigo()));
				regla.put(CamposReglasGestionabilidadEnum.INFORMA_PADRE_INEXISTENTE,
						Arrays.asList(SiNoEnum.SI));
				regla.put(CamposReglasGestionabilidadEnum.COBRAR_DEUDA, Arrays.asList(SiNoEnum.NO));
				regla = this.agregarRetorno(regla, SemaforoGestionabilidadEnum.NARANJA, "No",
						"R46 / 43 del execl", new Object[]
						{ ErroresDocumentosCapEnum.E_4601 });
				break;
			// SAP documents of companies M650 or M660 with one of the listed SAP types, blocking
			// state F, and every flag (payment process, other operation, disabled supplier,
			// preliminary, pending reversal, missing parent) set to NO: green.
			case R47:
				/* Administraremos (VERDE) */
				regla.put(CamposReglasGestionabilidadEnum.ORIGEN, Arrays.asList(SistemaEnum.SAP));
				regla.put(
						CamposReglasGestionabilidadEnum.SOCIEDAD,
						Arrays.asList(CodigoSociedadSapEnum.M650.getCodigo(),
								CodigoSociedadSapEnum.M660.getCodigo()));
				regla.put(CamposReglasGestionabilidadEnum.TIPO_SAP, Arrays.asList(
						TipoDocumentoCapEnum.DP, TipoDocumentoCapEnum.K2, TipoDocumentoCapEnum.KB,
						TipoDocumentoCapEnum.KC, TipoDocumentoCapEnum.KD, TipoDocumentoCapEnum.KK,
						TipoDocumentoCapEnum.KL, TipoDocumentoCapEnum.KM, TipoDocumentoCapEnum.KN,
						TipoDocumentoCapEnum.KQ, TipoDocumentoCapEnum.KR, TipoDocumentoCapEnum.KT));
				regla.put(CamposReglasGestionabilidadEnum.ESTADO_BLOQUEO_SAP,
						Arrays.asList(EstadoBloqueoSapEnum.F));
				regla.put(CamposReglasGestionabilidadEnum.MARCA_PAGO_COMPENSACION_PROCESO_SHIVA, Arrays
						.asList(SiNoEnum.NO));
				regla.put(
						CamposReglasGestionabilidadEnum.DOCUMENTO_INCLUIDO_EN_OTRA_OPERACION_SHIVA,
						Arrays.asList(SiNoEnum.NO));
				regla.put(CamposReglasGestionabilidadEnum.PROVEEDOR_INHABILITADO,
						Arrays.asList(SiNoEnum.NO));
				regla.put(CamposReglasGestionabilidadEnum.ES_DOCUMENTO_PRELIMINAR,
						Arrays.asList(SiNoEnum.NO));
				regla.put(CamposReglasGestionabilidadEnum.MARCA_REVERSION_PROCESO_PENDIENTE, Arrays
						.asList(SiNoEnum.NO));
				regla.put(CamposReglasGestionabilidadEnum.INFORMA_PADRE_INEXISTENTE, Arrays
						.asList(SiNoEnum.NO));
				regla.put(CamposReglasGestionabilidadEnum.COBRAR_DEUDA, Arrays.asList(SiNoEnum.SI));

				// Passing nulls means no error lists are stored, consistent with a green result
				// that setearErroresGestionabilidad is never called for.
				regla = this.agregarRetorno(regla, SemaforoGestionabilidadEnum.VERDE,
						"Si", "R40--44 del excel", null, null, null);
				break;
		}

		// Returns the map even when no case matched; it is then empty and can never be reported as
		// matching.
		return regla;

	}

	/**
	 * @return No se pudo determinar la gestionabilidad del débito o crédito por falta de datos.
	 */
	protected GestionabilidadDto retornaGestionabildadNoProcesada()
	{
		// Result used when validarEntrada rejects the document: red, collect No, and the
		// missing-data message.
		GestionabilidadDto semaforo;
		semaforo = new GestionabilidadDto("No", SemaforoGestionabilidadEnum.ROJO.getDescripcion(),
				MSG_SEMAFORO_NO_GESTIONABLE);
		return semaforo;
	}

	/**
	 * Exposes the result-key list that isCampoResultado reads; replacing it changes which keys
	 * recorrerRegla skips.
	 */
	protected List<CamposReglasGestionabilidadEnum> getNombreCamposResultado()
	{
		return nombreCamposResultado;
	}

	/**
	 * Replacing this list with one that omits a result key would make recorrerRegla treat that key
	 * as a condition.
	 */
	protected void setNombreCamposResultado(List<CamposReglasGestionabilidadEnum> nombreCamposResultado)
	{
		this.nombreCamposResultado = nombreCamposResultado;
	}

	/**
	 * Returns the position comparator built in the constructor unless a subclass replaced it.
	 */
	protected Comparator<PostReglaEnum> getComparador()
	{
		return comparador;
	}

	/**
	 * Lets a subclass swap the ordering used with PostReglaEnum values.
	 */
	protected void setComparador(Comparator<PostReglaEnum> comparador)
	{
		this.comparador = comparador;
	}

	/**
	 * Read by determinarGetionabilidad on each call; its order is the rule priority.
	 */
	protected List<PostReglaEnum> getListaReglas()
	{
		return listaReglas;
	}

	/**
	 * Must be called before determinarGetionabilidad runs past its early exits; the list is used
	 * as given, with no sorting here.
	 */
	protected void setListaReglas(List<PostReglaEnum> listaReglas)
	{
		this.listaReglas = listaReglas;
	}

	/**
	 * Observation for the default green result when neither the listed rules nor R2_2 and R3
	 * match.
	 */
	public static final String MSG_SEMAFORO_NO_CON_CUMPLE_NINGUNA_REGLA = "No se cumplio ninguna regla.";
	/**
	 * Observation for the red result returned when validarEntrada rejects the document.
	 */
	public static final String MSG_SEMAFORO_NO_GESTIONABLE = "No se pudo determinar la gestionabilidad  del debito o crédito por falta de datos.";

}
