package ar.com.zalvafen.shiva.persistencia.bean;

/**
 * Bean que se mapea a una vista que representa datos del historial de todos los
 * cambios que sufrió un registro de conciliado.
 * 
 */
@SuppressWarnings("serial")
public class VistaSoporteResultadoBusquedaCobroHistorial extends VistaSoporteResultadoBusqueda {

    /**
     * idOperacion and idOperacionFormateado are filled independently, and neither setter derives
     * one from the other. Both must be set to keep them consistent.
     */
    private Long    idOperacion;
    /**
     * Holds the already formatted text as given; no formatting is applied in this class.
     */
    private String  idOperacionFormateado;
    private String  estadoModificacion;
    private String  marcaModificacion;
    private String  idUsuarioModificacion;
    private String  mailUsuarioModificacion;
    private String  fechaModificacion;
    private String  observaciones;
    private String  mensajeError;
    /**
     * numeroTransaccion and numeroTransaccionFicticio are separate values. Neither setter touches
     * the other, and either may be null while the other is set.
     */
    private String  numeroTransaccion;
    private String  numeroTransaccionFicticio;
    private String  numeroDocumentoDebito;
    /**
     * importe and fechaCobro are kept as display text rather than numeric or date types. Sorting,
     * comparing or adding them requires parsing first.
     */
    private String  importe;
    private String  fechaCobro;
    private String  refMedioPago;
    private String  acuerdoTrasladoCargo;
    /**
     * observacionSistSoc is kept apart from observaciones, so a row can carry both kinds of
     * observation at once.
     */
    private String  observacionSistSoc;  

    /**
     * @return el id de la operacion del registro
     */
    public Long getIdOperacion() {
        // The field is a Long wrapper, so this returns null when no id was set; unboxing it
        // without a check throws NullPointerException.
        return idOperacion;
    }

    /**
     * @param idOperacion
     *            el id de la operacion del registro
     */
    public void setIdOperacion(final Long idOperacion) {
        this.idOperacion = idOperacion;
    }

    
    /**
     * @return La identificación de la operación formateada.
     */
    public String getIdOperacionFormateado() {
        return idOperacionFormateado;
    }

    /**
     * @param idOperacionFormateado
     *            La identificación de la operación formateada.
     */
    public void setIdOperacionFormateado(final String idOperacionFormateado) {
        // The string is stored exactly as received. It is not derived from or checked against
        // idOperacion.
        this.idOperacionFormateado = idOperacionFormateado;
    }
    /**
     * @return el estado del registro en el momento de generar un historial
     */
    public String getEstadoModificacion() {
        return estadoModificacion;
    }

    /**
     * @param estadoModificacion
     *            el estado del registro en el momento de generar un historial
     */
    public void setEstadoModificacion(final String estadoModificacion) {
        this.estadoModificacion = estadoModificacion;
    }

    /**
     * @return la marca del registro en el momento de generar un historial
     */
    public String getMarcaModificacion() {
        return marcaModificacion;
    }

    /**
     * @param marcaModificacion
     *            La marca del registro en el momento de generar un historial
     */
    public void setMarcaModificacion(final String marcaModificacion) {
        this.marcaModificacion = marcaModificacion;
    }

    /**
     * @return El id del usuario que modificó el registro.
     */
    public String getIdUsuarioModificacion() {
        return idUsuarioModificacion;
    }

    /**
     * @param idUsuarioModificacion
     *            El id del usuario que modificó el registro.
     */
    public void setIdUsuarioModificacion(final String idUsuarioModificacion) {
        this.idUsuarioModificacion = idUsuarioModificacion;
    }

    /**
     * @return El mail del usuario que modificó el registro.
     */
    public String getMailUsuarioModificacion() {
        return mailUsuarioModificacion;
    }

    /**
     * @param mailUsuarioModificacion
     *            El mail del usuario que modificó el registro.
     */
    public void setMailUsuarioModificacion(final String mailUsuarioModificacion) {
        this.mailUsuarioModificacion = mailUsuarioModificacion;
    }

    /**
     * @return La fecha de modificación del registro.
     */
    public String getFechaModificacion() {
        return fechaModificacion;
    }

    /**
     * @param fechaModificacion
     *            La fecha de modificación del registro.
     */
    public void setFechaModificacion(final String fechaModificacion) {
        this.fechaModificacion = fechaModificacion;
    }

    /**
     * @return Las observaciones generadas por un usuario del sistema.
     */
    public String getObservaciones() {
        return observaciones;
    }

    /**
     * @param observaciones
     *            Las observaciones generadas por un usuario del sistema.
     */
    public void setObservaciones(final String observaciones) {
        this.observaciones = observaciones;
    }

    /**
     * @return La descripción del error generado por la derivación.
     */
    public String getMensajeError() {
        return mensajeError;
    }

    /**
     * @param mensajeError
     *            La descripción del error generado por la derivación.
     */
    public void setMensajeError(final String mensajeError) {
        this.mensajeError = mensajeError;
    }

    /**
     * @return El numero de la transacción
     */
    public String getNumeroTransaccion() {
        return numeroTransaccion;
    }

    /**
     * @param numeroTransaccion
     *            El numero de la transacción
     */
    public void setNumeroTransaccion(final String numeroTransaccion) {
        this.numeroTransaccion = numeroTransaccion;
    }

    /**
     * @return El numero de documento de debito
     */
    public String getNumeroDocumentoDebito() {
        return numeroDocumentoDebito;
    }

    /**
     * @param numeroDocumentoDebito
     *            El numero de documento de debito
     */
    public void setNumeroDocumentoDebito(final String numeroDocumentoDebito) {
        this.numeroDocumentoDebito = numeroDocumentoDebito;
    }

    /**
     * @return el importe
     */
    public String getImporte() {
        // Returns the stored text unchanged, which may be null. It is not a BigDecimal, unlike
        // importe in the AVC view.
        return importe;
    }

    /**
     * @param importe
     *            el importe
     */
    public void setImporte(final String importe) {
        this.importe = importe;
    }

    /**
     * @return la fecha de cobro
     */
    public String getFechaCobro() {
        return fechaCobro;
    }

    /**
     * @param fechaCobro
     *            la fecha de cobro
     */
    public void setFechaCobro(final String fechaCobro) {
        this.fechaCobro = fechaCobro;
    }

    /**
     * @return la referencia de medio de pago
     */
    public String getRefMedioPago() {
        return refMedioPago;
    }

    /**
     * @param refMedioPago
     *            la referencia de medio de pago
     */
    public void setRefMedioPago(final String refMedioPago) {
        this.refMedioPago = refMedioPago;
    }

    /**
     * @return el acuerdo de traslados de cargos administrativos
     */
    public String getAcuerdoTrasladoCargo() {
        return acuerdoTrasladoCargo;
    }

    /**
     * @param acuerdoTrasladoCargo
     *            el acuerdo de traslados de cargos administrativos
     */
    public void setAcuerdoTrasladoCargo(final String acuerdoTrasladoCargo) {
        this.acuerdoTrasladoCargo = acuerdoTrasladoCargo;
    }

    /**
     * @return las observaciones de los sistemas SOC
     */
    public String getObservacionSistSoc() {
        return observacionSistSoc;
    }

    /**
     * @param observacionSistSoc
     *            las observaciones de los sistemas SOC
     */
    public void setObservacionSistSoc(final String observacionSistSoc) {
        this.observacionSistSoc = observacionSistSoc;
    }

	/**
	 * Returns null until setNumeroTransaccionFicticio is called. It does not fall back to
	 * numeroTransaccion.
	 */
	public String getNumeroTransaccionFicticio() {
		return numeroTransaccionFicticio;
	}

	/**
	 * Only this field is assigned. numeroTransaccion keeps whatever value it already had.
	 */
	public void setNumeroTransaccionFicticio(String numeroTransaccionFicticio) {
		this.numeroTransaccionFicticio = numeroTransaccionFicticio;
	}
}
