/*
 * Enum of remanente types, each with a numeric code from 1 to 6, a spaced uppercase description, a
 * payment-method id and a two-letter short name. Lookups resolve a constant from its exact name,
 * its code (given as Long or String) or its exact description, and return null when nothing
 * matches.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

import ar.com.zalvafen.shiva.base.utils.Validaciones;

/**
 * The payment-method ids come from static methods rather than static fields. Enum constants are
 * built before any static field of their own enum is set, while a static method that returns a
 * literal can be called safely here. As a result, constants 1 and 2 get "19" and constants 3 to 6
 * get "20".
 */
public enum TipoRemanenteEnum {
	 	//Actualizables
		TRANSFERIBLE_NO_ACTUALIZABLE (1,"TRANSFERIBLE NO ACTUALIZABLE",idMedioPago_Remanente_Actualizable(),"SN"),
		NO_TRANSFERIBLE_NO_ACTUALIZABLE (2,"NO TRANSFERIBLE NO ACTUALIZABLE",idMedioPago_Remanente_Actualizable(),"NN"),
		
		//NO actualizables (remanentes y notas de credito)
		TRANSFERIBLE_ACTUALIZABLE (3,"TRANSFERIBLE ACTUALIZABLE",idMedioPago_Remanente_NO_Actualizable(),"SS"),
		FICTICIO_PARA_NOTAS_DE_CREDITO_MIC (4,"FICTICIO PARA NOTAS DE CREDITO MIC",idMedioPago_Remanente_NO_Actualizable(),"NC"),
		DEPOSITOS_EN_GARANTIA (5,"DEPOSITOS EN GARANTIA",idMedioPago_Remanente_NO_Actualizable(),"NG"),
		PAGO_A_CUENTA_POR_RECLAMO(6,"PAGO A CUENTA POR RECLAMO",idMedioPago_Remanente_NO_Actualizable(),"NP");

		String descripcion;
		long codigo;
		String idTipoMedioPago;
		String nombreCorto;

		 TipoRemanenteEnum(long codigo,String descripcion, String idTipoMedioPago, String nombreCorto) {
			this.codigo = codigo;
			this.descripcion = descripcion;
			this.idTipoMedioPago = idTipoMedioPago;
			this.nombreCorto = nombreCorto;
		}

		public String descripcion() {
			return this.descripcion;
		}

		public long codigo() {
			return this.codigo;
		}

		/**
		 * Returns the same value as codigo().
		 */
		public long getCodigo() {
			return this.codigo;
		}

		public String getDescripcion() {
			return this.descripcion;
		}

		public String getIdTipoMedioPago() {
			return idTipoMedioPago;
		}
		
		public String nombreCorto() {
			return nombreCorto;
		}

		public static String idMedioPago_Remanente_NO_Actualizable() {
			return "20"; // ID de medio de pago para Remanente no actualizable.
		}
		
		public static String idMedioPago_Remanente_Actualizable() {
			return "19"; // ID de medio de pago para Remanente actualizable.
		}
		
		public static TipoRemanenteEnum getEnumByName(String name) {
			for (TipoRemanenteEnum enumerador: TipoRemanenteEnum.values()) {
				if (enumerador.name().equals(name)) {
					return enumerador;
				}
			}
			return null;
		}
		
		/**
		 * The Long argument is unboxed to compare it with the primitive code, so 3L returns
		 * TRANSFERIBLE_ACTUALIZABLE, 7L returns null, and a null argument throws a
		 * NullPointerException.
		 */
		public static TipoRemanenteEnum getEnumByCodigo(Long codigo) {
			for (TipoRemanenteEnum enumerador: TipoRemanenteEnum.values()) {
				if (enumerador.codigo() == codigo) {
					return enumerador;
				}
			}
			return null;
		}
		
		/**
		 * Input that Validaciones.isNullOrEmpty rejects returns null without parsing. Any other
		 * input is parsed as a Long, so "5" returns DEPOSITOS_EN_GARANTIA, while non-numeric text
		 * such as "abc" throws NumberFormatException instead of returning null.
		 */
		public static TipoRemanenteEnum getEnumByCodigo(String strCodigo) {
			Long codigo;
			if(!Validaciones.isNullOrEmpty(strCodigo)){
				codigo = new Long(strCodigo);
				for (TipoRemanenteEnum enumerador: TipoRemanenteEnum.values()) {
					if (enumerador.codigo() == codigo) {
						return enumerador;
					}
				}
			}
			return null;
		}
		
		/**
		 * Exact, case-sensitive match on the spaced form, so "DEPOSITOS EN GARANTIA" matches but
		 * "DEPOSITOS_EN_GARANTIA" or "depositos en garantia" returns null.
		 */
		public static TipoRemanenteEnum getEnumByDescripcion(String descripcion) {
			for (TipoRemanenteEnum enumerador: TipoRemanenteEnum.values()) {
				if (enumerador.descripcion().equals(descripcion)) {
					return enumerador;
				}
			}
			return null;
		}
}
