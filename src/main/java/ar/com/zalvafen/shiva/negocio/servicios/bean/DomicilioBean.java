package ar.com.zalvafen.shiva.negocio.servicios.bean;

/**
 * Address data. Every field is a String, including altura, piso and codigoPostal, so leading zeros
 * and non-numeric text are kept exactly as set. Nothing here checks or fills any field, and all
 * start null.
 */
public class DomicilioBean implements Bean {

	/**
	 * Changing this value stops earlier serialized instances from being read back.
	 */
	private static final long serialVersionUID = 20170921L;
	private String codigoCiudad; //codigo localidad
	/**
	 * The descriptions are stored apart from codigoCiudad, and nothing here keeps the code and the
	 * texts consistent.
	 */
	private String descProvincia;
	private String descLocalidad;
	
	/**
	 * codigoCalle and nombreCalle are independent. Setting one leaves the other unchanged.
	 */
	private String codigoCalle;
	private String nombreCalle;
	private String altura;
	private String nombreEdificio;
	private String escalera;
	private String piso;
	private String puerta;
	private String codigoPostal;
	
	
	/**
	 * @return the codigoCiudad
	 */
	public String getCodigoCiudad() {
		return codigoCiudad;
	}
	/**
	 * @param codigoCiudad the codigoCiudad to set
	 */
	public void setCodigoCiudad(String codigoCiudad) {
		this.codigoCiudad = codigoCiudad;
	}
	/**
	 * @return the descProvincia
	 */
	public String getDescProvincia() {
		return descProvincia;
	}
	/**
	 * @param descProvincia the descProvincia to set
	 */
	public void setDescProvincia(String descProvincia) {
		this.descProvincia = descProvincia;
	}
	/**
	 * @return the descLocalidad
	 */
	public String getDescLocalidad() {
		return descLocalidad;
	}
	/**
	 * @param descLocalidad the descLocalidad to set
	 */
	public void setDescLocalidad(String descLocalidad) {
		this.descLocalidad = descLocalidad;
	}
	/**
	 * @return the codigoCalle
	 */
	public String getCodigoCalle() {
		return codigoCalle;
	}
	/**
	 * @param codigoCalle the codigoCalle to set
	 */
	public void setCodigoCalle(String codigoCalle) {
		this.codigoCalle = codigoCalle;
	}
	/**
	 * @return the nombreCalle
	 */
	public String getNombreCalle() {
		return nombreCalle;
	}
	/**
	 * @param nombreCalle the nombreCalle to set
	 */
	public void setNombreCalle(String nombreCalle) {
		this.nombreCalle = nombreCalle;
	}
	/**
	 * @return the altura
	 */
	public String getAltura() {
		return altura;
	}
	/**
	 * @param altura the altura to set
	 */
	public void setAltura(String altura) {
		this.altura = altura;
	}
	/**
	 * @return the nombreEdificio
	 */
	public String getNombreEdificio() {
		return nombreEdificio;
	}
	/**
	 * @param nombreEdificio the nombreEdificio to set
	 */
	public void setNombreEdificio(String nombreEdificio) {
		this.nombreEdificio = nombreEdificio;
	}
	/**
	 * @return the escalera
	 */
	public String getEscalera() {
		return escalera;
	}
	/**
	 * @param escalera the escalera to set
	 */
	public void setEscalera(String escalera) {
		this.escalera = escalera;
	}
	/**
	 * @return the piso
	 */
	public String getPiso() {
		return piso;
	}
	/**
	 * @param piso the piso to set
	 */
	public void setPiso(String piso) {
		this.piso = piso;
	}
	/**
	 * @return the puerta
	 */
	public String getPuerta() {
		return puerta;
	}
	/**
	 * @param puerta the puerta to set
	 */
	public void setPuerta(String puerta) {
		this.puerta = puerta;
	}
	/**
	 * @return the codigoPostal
	 */
	public String getCodigoPostal() {
		return codigoPostal;
	}
	/**
	 * @param codigoPostal the codigoPostal to set
	 */
	public void setCodigoPostal(String codigoPostal) {
		this.codigoPostal = codigoPostal;
	}
	
}
