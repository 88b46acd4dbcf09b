/*
 * Enum of withholding and tax types, each with a numeric id from 1 to 8, a description and a
 * two-digit payment-method id. Lookups resolve a constant by description (ignoring case), by
 * numeric id or by payment-method id, and return null when nothing matches.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

public enum TipoRetencionEnum {

	RETENCION_IIBB(1,"Retencion IIBB", "12"),
	RETENCION_IVA(2,"Retencion IVA", "11"),
	RETENCION_SEGURIDAD_SOCIAL(3,"Retencion Seguridad Social", "09"),
	RETENCION_GANANCIA(4,"Retencion Ganancia", "10"),
	IMPUESTO_AL_SELLO(5,"Impuesto Al Sello", "08"), 
	IMPUESTO_MUNICIPAL_SEGURIDAD_E_HIGIENGE(6,"Impuesto Municipal Seguridad E Higienge", "07"),
	RETENCION_IVA_RG3349(7,"Retencion IVA RG3349", "23"),
	IMPUESTO_TASAS_MUNICIPALES(8,"Impuesto Tasas Municipales", "24");


	int id;
	String descripcion;
	String idTipoMedioPago;

	TipoRetencionEnum(int id, String descripcion, String idTipoMedioPago) {
		this.id = id;
		this.descripcion = descripcion;
		this.idTipoMedioPago = idTipoMedioPago;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public int getId() {
		return id;
	}

	public String getIdTipoMedioPago() {
		return idTipoMedioPago;
	}
	
	/**
	 * Converts the numeric id to text, so RETENCION_IVA_RG3349 gives "7".
	 */
	public String getIdString(){
		return String.valueOf(id);
	}

	public static TipoRetencionEnum getEnumByDescripcion(String descripcion) {

		for (TipoRetencionEnum tipoRetencion : TipoRetencionEnum.values()) {
			if (tipoRetencion.getDescripcion().equalsIgnoreCase(descripcion)) {
				return tipoRetencion;
			}
		}

		return null;
	}

	/**
	 * The Long is unboxed and compared numerically with the int id, so 3L returns
	 * RETENCION_SEGURIDAD_SOCIAL, 9L returns null, and a null argument throws a
	 * NullPointerException.
	 */
	public static TipoRetencionEnum getEnumByIdTipoRetencion(Long idTipoRetencion) {
		for (TipoRetencionEnum tipoRetencion : TipoRetencionEnum.values()) {
			if (tipoRetencion.getId() == idTipoRetencion) {
				return tipoRetencion;
			}
		}

		return null;
	}
	
	/**
	 * Compares text, not numbers, so "09" returns RETENCION_SEGURIDAD_SOCIAL while "9" returns
	 * null.
	 */
	public static TipoRetencionEnum getEnumByIdTipoMedioPago(String idTipoMedioPago) {
		for (TipoRetencionEnum tipoRetencion : TipoRetencionEnum.values()) {
			if (tipoRetencion.getIdTipoMedioPago().equalsIgnoreCase(idTipoMedioPago)) {
				return tipoRetencion;
			}
		}

		return null;
	}

}
