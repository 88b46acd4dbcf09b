/*
 * Collects validation messages for a file in a text buffer inherited from ValidacionesAuxiliar.
 * Each message can be prefixed with the current line number, a field's column name or the current
 * record type's description. Callers set the line number and record type before reporting, then
 * read the report with toString, which also empties the buffer. One lazily created instance is
 * shared by all callers, so the line number, file name and record type are shared state.
 */
package ar.com.zalvafen.shiva.base.utils.singleton;

import ar.com.zalvafen.shiva.base.enumeradores.TipoRegistroEnum;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.enumeradores.MicOperacionMasivaCamposEntradaEnum;
import ar.com.zalvafen.shiva.negocio.bean.ValidacionesAuxiliar;

public class ValidarAuxiliarSingleton extends ValidacionesAuxiliar {
	 

	/**
	 * Declared volatile so that a thread which sees a non-null value in getInstance also sees a
	 * fully constructed instance.
	 */
	private static volatile ValidarAuxiliarSingleton SINGLETON = null;
	private StringBuffer validacionParcial = new StringBuffer();
	private String currentfileName = "";
	/**
	 * Written into every setLinea message that keeps its line number; only setNrolinea changes it,
	 * so callers must update it for each line.
	 */
	private long nrolinea = 0L;
	/**
	 * Starts as D; its descripcion() is the prefix that setLineHeader(String) writes.
	 */
	private TipoRegistroEnum tipoRegistro = TipoRegistroEnum.D;
	

	public static final int REG_CABECERA = 0;
	public static final int REG = 1;
	public static final int REG_PIE = 2;


	/**
	 * Private, so instances can only come from createInstance.
	 */
	private ValidarAuxiliarSingleton() {

	}

	/**
	 * Crea la instancia del singleton
	 * 
	 */
	private static synchronized void createInstance() {

		// Checked again under the class lock, so two threads that both saw null in getInstance
		// still create only one instance.
		if (SINGLETON == null) {
			SINGLETON = new ValidarAuxiliarSingleton();
		}
		
	}

	/**
	 * Obtiene la instancia del singleton
	 * 
	 */
	public static ValidarAuxiliarSingleton getInstance() {

		// Checked without the lock; once the instance exists, callers skip synchronization.
		if (SINGLETON == null) {
			createInstance();
		}
		return SINGLETON;

	}

	/**
	 * @param sinNroLiena
	 * @param msg
	 */
	public void setLinea(boolean sinNroLiena, String msg) {
		setString(sinNroLiena, msg);

	}
	
	/**
	 * @param msg
	 */
	public void setLinea(String msg) {
		setString(false, msg);

	}
	public void setLinea(MicOperacionMasivaCamposEntradaEnum campo,String msg) {
		setString(campo, false, msg);

	}


	/**
	 * @param msg
	 */
	private void setString(MicOperacionMasivaCamposEntradaEnum campo, boolean sinNroLinea , String msg) {
		// Example: with nrolinea 12 this writes "Linea número: 12. <column name>. <msg>" followed
		// by CRLF. setLinea(campo, msg) always passes false, so campo must be non-null there.
		if (!sinNroLinea) {
			getResultadoValidaciones().append("Linea número: ");
			getResultadoValidaciones().append(nrolinea);
			getResultadoValidaciones().append(". ");
			getResultadoValidaciones().append(campo.getNombreColumna());
			getResultadoValidaciones().append(". ");

		}
		getResultadoValidaciones().append(msg);
		getResultadoValidaciones().append("\r\n");
	}
	/**
	 * @param msg
	 */
	private void setString(boolean sinNroLinea , String msg) {
		// When sinNroLinea is true, only the message and CRLF are appended.
		if (!sinNroLinea) {
			getResultadoValidaciones().append("Linea número: ");
			getResultadoValidaciones().append(nrolinea);
			getResultadoValidaciones().append(". ");
		}
		getResultadoValidaciones().append(msg);
		getResultadoValidaciones().append("\r\n");
	}

	/**
	 * @param msg
	 */
	public void setLineHeader(String msg) {

		// The prefix comes from the record type set last through setTipoRegistro.
		getResultadoValidaciones().append(tipoRegistro.descripcion());
		getResultadoValidaciones().append(": ");
		getResultadoValidaciones().append(msg);
		getResultadoValidaciones().append("\r\n");

	}
	
	public void setLineHeader(String definicion, String msg) {
		
		getResultadoValidaciones().append(definicion);
		getResultadoValidaciones().append(": ");
		getResultadoValidaciones().append(msg);
		getResultadoValidaciones().append("\r\n");
		
	}

	@Override
	public String toString() {

		// Together, the steps below return the accumulated text and leave the buffer empty, so a
		// second call with nothing appended in between returns an empty string.
		String parcial = getResultadoValidaciones().toString();

		getResultadoValidaciones().delete(0, getResultadoValidaciones().length());
		getResultadoValidaciones().append(parcial);
		String salida = getResultadoValidaciones().toString();
		getResultadoValidaciones().delete(0, getResultadoValidaciones().length());
		return salida;
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		// Blocks Object.clone so that no second instance can be made by cloning.
		throw new CloneNotSupportedException("Es un Singleton");
	}

	/**
	 * @return the currentfileName
	 */
	public String getCurrentfileName() {
		return currentfileName;
	}

	/**
	 * @param currentfileName
	 *            the currentfileName to set
	 */
	public void setCurrentfileName(String currentfileName) {
		this.currentfileName = currentfileName;
	}
	
	public boolean isEmpty() {
		// True when nothing has been appended since the last clear or toString.
		return this.getResultadoValidaciones().length()==0L;
	}

	public void clear() {
		this.getResultadoValidaciones().delete(0, this.getResultadoValidaciones().length());
	}

	public void reIniciar() {
		
		if (ValidarAuxiliarSingleton.SINGLETON != null) {
			ValidarAuxiliarSingleton.SINGLETON = null;
			createInstance();			
		}
		
	}

	/**
	 * @return the nrolinea
	 */
	public long getNrolinea() {
		return nrolinea;
	}

	/**
	 * @param nrolinea
	 *            the nrolinea to set
	 */
	public void setNrolinea(long nrolinea) {
		this.nrolinea = nrolinea;
	}

	/**
	 * @return the tipoRegistro
	 */
	public TipoRegistroEnum getTipoRegistro() {
		return tipoRegistro;
	}

	/**
	 * @param tipoRegistro the tipoRegistro to set
	 */
	public void setTipoRegistro(TipoRegistroEnum tipoRegistro) {
		this.tipoRegistro = tipoRegistro;
	}

	/**
	 * @return the validacionParcial
	 */
	public StringBuffer getValidacionParcial() {
		return validacionParcial;
	}

	/**
	 * @param validacionParcial the validacionParcial to set
	 */
	public void setValidacionParcial(StringBuffer validacionParcial) {
		this.validacionParcial = validacionParcial;
	}
	
}
