package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.comparador.ComparatorOrdenModificacionShvCobTransaccionInvertido;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoFacturaMedioPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoTransaccionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoIdReversionPadreEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTratamientoDiferenciaEnum;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamEmpresa;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamMotivoDescobro;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamSegmento;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.NotFound;
import org.hibernate.annotations.NotFoundAction;

/**
 * Entidad que representa los Descobros reales de transacciones.
 * 
 */
@Entity
@Table(name = "SHV_COB_DESCOBRO")
public class ShvCobDescobro extends Modelo {

	private static final long serialVersionUID = 1L;
	
	@Id 
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_COB_DESCOBRO")
	@SequenceGenerator(name = "SEQ_SHV_COB_DESCOBRO", sequenceName = "SEQ_SHV_COB_DESCOBRO", allocationSize = 1)
	@Column(name = "ID_DESCOBRO")
	private Long idDescobro;
	/**
	 * No PERSIST is cascaded, so a new workflow is not saved through this entity and must already
	 * be persistent when the descobro is saved.
	 */
	@ManyToOne (cascade={CascadeType.DETACH, CascadeType.MERGE, CascadeType.REFRESH}, fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_WORKFLOW", referencedColumnName = "ID_WORKFLOW")
	private ShvWfWorkflow workflow;
	/**
	 * Persisting the descobro also persists a new operacion. Unlike workflow, REFRESH is not
	 * cascaded.
	 */
	@ManyToOne (cascade={CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.EAGER)
	@JoinColumns({
		@JoinColumn(name = "ID_OPERACION", referencedColumnName = "ID_OPERACION")})
	private ShvCobOperacion operacion;
	/**
	 * IGNORE turns a dangling ID_EMPRESA into null instead of an exception, so getEmpresa can
	 * return null even when the column holds a value.
	 */
	@ManyToOne(cascade={CascadeType.DETACH}, fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_EMPRESA")
	@NotFound(action=NotFoundAction.IGNORE)
	private ShvParamEmpresa empresa;
	/**
	 * A dangling ID_SEGMENTO is loaded as null instead of raising an exception.
	 */
	@ManyToOne(cascade={CascadeType.DETACH}, fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_SEGMENTO")
	@NotFound(action=NotFoundAction.IGNORE)
	private ShvParamSegmento segmento;
	@Column(name = "ID_ANALISTA")
	private String idAnalista;
	@Column(name = "ANALISTA")
	private String nombreApellidoAnalista;
	@Column(name = "ID_COPROPIETARIO")
	private String idCopropietario;
	@Column(name = "COPROPIETARIO")
	private String nombreApellidoCopropietario;
	/**
	 * A dangling ID_MOTIVO_DESCOBRO is loaded as null instead of raising an exception.
	 */
	@ManyToOne(cascade={CascadeType.DETACH}, fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_MOTIVO_DESCOBRO")
	@NotFound(action=NotFoundAction.IGNORE)
	private ShvParamMotivoDescobro motivo;
	@Column(name = "FECHA_ALTA")
	private Date  fechaAlta;
	@Column(name = "USUARIO_ALTA")
	private String usuarioAlta;
	@Column(name = "FECHA_DERIVACION")
	private Date  fechaDerivacion;
	@Column(name = "USUARIO_DERIVACION")
	private String usuarioDerivacion;
	@Column(name = "FECHA_REVERSION")
	private Date  fechaReversion;
	@Column(name = "USUARIO_REVERSION")
	private String usuarioReversion;
	@Column(name = "FECHA_ULTIMA_MODIFICACION")
	private Date  fechaUltimaModificacion;
	@Column(name = "USUARIO_ULTIMA_MODIFICACION")
	private String usuarioUltimaModificacion;
	/**
	 * This is a plain id column, not a relation, so the parent descobro is neither loaded nor
	 * checked by this entity.
	 */
	@Column(name = "ID_DESCOBRO_PADRE")
	private Long  idDescobroPadre;
	@Column(name = "ID_COBRO")
	private Long  idCobro;
	@Column(name = "ID_LEGAJO_CHEQUE_RECHAZADO")
	private Long  idLegajo;
	@Column(name = "OBSERVACION")
	private String observacion;
	@Column(name = "IMPORTE_TOTAL")
	private BigDecimal importeTotal;
	/**
	 * STRING stores the constant's name, so renaming a constant makes existing rows unreadable.
	 */
	@Enumerated(EnumType.STRING) 
	@Column(name = "TIPO_ID_REVERSION_PADRE")
	private TipoIdReversionPadreEnum tipoIdReversionPadreEnum;
	
	/**
	 * The column stores the SistemaEnum constant name, so renaming a constant breaks existing
	 * rows.
	 */
	@Enumerated(EnumType.STRING) 
	@Column(name = "ORIGEN_DESCOBRO")
	private SistemaEnum origenDescobro;
	
	@Column(name = "FECH_APROB_APLI_MAN_REF_OP_EXT")
	private Date fechaAprobAplicacionManualRefOperacionesExternas;
	
	@Column(name = "USER_APROB_APLI_MAN_REF_OP_EXT")
	private String usuarioAprobAplicacionManualRefOperacionesExternas;
	
	@Column(name = "NAME_APROB_APLI_MAN_REF_OP_EXT")
	private String nombreApellidoAprobAplicacionManualRefOperacionesExternas;
	
	@Column(name = "FECH_APROB_APLI_MAN_REF_CAJ")
	private Date fechaConfirmacionAplicacionManualRefCaja;
	
	@Column(name = "USER_APROB_APLI_MAN_REF_CAJ")
	private String usuarioAprobAplicacionManualRefCaja;
	
	@Column(name = "NAME_APROB_APLI_MAN_REF_CAJ")
	private String nombreApellidoAprobAplicacionManualRefCaja;
	
	/**
	 * orphanRemoval deletes the row when an element leaves this set. Hibernate expects the loaded
	 * set instance to be kept, so change it in place rather than replacing it on a managed entity.
	 */
	@OneToMany(cascade={CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.EAGER, mappedBy = "descobro", orphanRemoval=true)
	@OrderBy("idOperacionRelacionada")
	private Set<ShvCobDescobroOperacionRelacionada> operacionesRelacionadas = new HashSet<ShvCobDescobroOperacionRelacionada>(0);
	
	@OneToMany(cascade={CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.EAGER, mappedBy = "descobro", orphanRemoval=true)//SI SE QUITA UN ITEM DE LA LISTA HAY QUE HACER EL DELETE.
	@OrderBy("idDocumentoRelacionado")
	private Set<ShvCobDescobroDocumentoRelacionado> documentosRelacionados = new HashSet<ShvCobDescobroDocumentoRelacionado>(0);
	
	/**
	 * The column stores the MonedaEnum constant name, so renaming a constant breaks existing rows.
	 */
	@Enumerated(EnumType.STRING) 
	@Column(name = "MONEDA_OPERACION")
	private MonedaEnum monedaOperacion;
	
	/**
	 * There is no REMOVE and no orphanRemoval here. Taking a code out of this set does not delete
	 * its row, and deleting the descobro is not cascaded to these rows.
	 */
	@OneToMany(fetch = FetchType.EAGER, cascade = {CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST}, mappedBy = "descobro")
	private Set<ShvCobDescobroCodigoOperacionExterna> codigosOperacionesExternas = new HashSet<ShvCobDescobroCodigoOperacionExterna>(0);
	
	/**
	 * JPA requires a no-argument constructor to instantiate the entity.
	 */
	public ShvCobDescobro() { }
	
	/**
	 * <p>Metodo que retorna la transaccion ingresada por parametros</p>
	 * @param numeroTransaccion
	 * @return transaccion
	 */
	public ShvCobTransaccion getTransaccionPorNumeroTransaccion(Integer numeroTransaccion){
		// Requires operacion to be set and every transaction number to be non-null. Returns the
		// first match, or null when none matches.
		for (ShvCobTransaccion transaccion :getOperacion().getTransacciones()) {			
			if(transaccion.getNumeroTransaccion().equals(numeroTransaccion)){
				return transaccion;
			}
		}
		return null;
	}	
	
	
	/**
	 * Metodo que ordena las transacciones por numero de transaccion.
	 * @return
	 */
	public List<ShvCobTransaccion> getTransaccionesOrdenadas(){
		// Copied into a new list so sorting never reorders the operation's own collection.
		List<ShvCobTransaccion> listaAux = new ArrayList<ShvCobTransaccion>();
		for (ShvCobTransaccion tran : getOperacion().getTransacciones()) {
			listaAux.add(tran);
		}
		Collections.sort(listaAux, new Comparator<ShvCobTransaccion>(){
	        @Override
	        public int compare(ShvCobTransaccion t1, ShvCobTransaccion t2) {
	            // Sorts ascending by numeroTransaccion. Every transaction must have a non-null
	            // number or the sort throws NullPointerException.
	            return t1.getNumeroTransaccion().intValue() - t2.getNumeroTransaccion().intValue();
	        }
	    });
		return listaAux;
	}	

	/**
	 * Obtengo la Transaccion del descobro que tiene en estado Error la misma.
	 * @return
	 */
	public ShvCobTransaccion  getTransaccionEnError(){		
		for (ShvCobTransaccion tran : getOperacion().getTransacciones()) {
			// Returns the first transaction, in the collection's iteration order, whose state
			// belongs to the ERROR_DESCOBRO group, or null when none does.
			if (EstadoTransaccionEnum.getEnumByTipoEstado("ERROR_DESCOBRO").contains(tran.getEstadoProcesamiento())) {
				return tran;
			}
		}
		return null;
	}
	
	/**
	 * <p>Metodo que ordena las transacciones de manera inversa segun el orden de modificacion</p>
	 * @return listaAux lista de transacciones
	 */
	public List<ShvCobTransaccion> getTransaccionesOrdenadasInversa(){
		List<ShvCobTransaccion> listaAux = new ArrayList<ShvCobTransaccion>();
		listaAux.addAll(getOperacion().getTransacciones());
		// Order comes from ComparatorOrdenModificacionShvCobTransaccionInvertido, and the
		// operation's collection is left untouched.
		Collections.sort(listaAux, new ComparatorOrdenModificacionShvCobTransaccionInvertido());
		return listaAux;
	}
	
	
	/**
	 * <p>Metodo que retorna, ordenadas de manera inversa, las transacciones pendientes de descobro
	 * que no dependen solo de medios de pago Shiva/Usuario o tratamientos de diferencia</p>
	 * @return listaAux
	 */
	public List<ShvCobTransaccion> getTransaccionesOrdenadasInversaSinMedioPagoShivaUsuarioTratamientoDiferencia(){
		// Keeps transactions still pending descobro that have something other than Shiva/Usuario
		// medios de pago or non-reintegro tratamientos left to reverse. A pending transaction with
		// no pending item at all is also kept, so the result can overlap with the Solo variant.
		List<ShvCobTransaccion> listaAux = new ArrayList<ShvCobTransaccion>();
        for (ShvCobTransaccion transaccion : getOperacion().getTransacciones()){
    		// Counters are reset for each transaction. Cobrador counts a pending factura, a
    		// pending REINTEGRO_CRED_PROX_FAC tratamiento (CLP or MIC), and pending medios that
    		// are neither Usuario nor Shiva. NoCobrador counts a pending tratamiento of any other
    		// type and pending Usuario or Shiva medios. Pending here means the estado is not
    		// DESCOBRO.
    		Integer pendienteDescobroCobrador = 0;
    		Integer pendienteDescobroNoCobrador = 0;
			boolean transaccionPendienteDescobro = false;
			
	        if (EstadoTransaccionEnum.listarEstadosDescobroNoDescobrado().contains(transaccion.getEstadoProcesamiento())){
	        	if (!Utilidad.esDiferenciaCambio(transaccion)) {
	        		transaccionPendienteDescobro = true;
	        	}
	        }
	        
	        // This is the same test as the flag above. For a transaction outside the no-descobrado
	        // states, or one that is diferencia de cambio, both counters stay at zero and the
	        // transaction is dropped.
	        if (EstadoTransaccionEnum.listarEstadosDescobroNoDescobrado().contains(transaccion.getEstadoProcesamiento())
		            && !Utilidad.esDiferenciaCambio(transaccion)){	        	
	        	if (!Validaciones.isObjectNull(transaccion.getFactura())
	        			&& !EstadoFacturaMedioPagoEnum.DESCOBRO.equals(transaccion.getFactura().getEstado())){
	        		pendienteDescobroCobrador++;
	        	}
	        	if (!Validaciones.isObjectNull(transaccion.getTratamientoDiferencia())
	        			&& !(TipoTratamientoDiferenciaEnum.REINTEGRO_CRED_PROX_FAC_CLP.equals(transaccion.getTratamientoDiferencia().getTipoTratamientoDiferencia())) 
	        			&& !(TipoTratamientoDiferenciaEnum.REINTEGRO_CRED_PROX_FAC_MIC.equals(transaccion.getTratamientoDiferencia().getTipoTratamientoDiferencia()))
	        			&& !EstadoFacturaMedioPagoEnum.DESCOBRO.equals(transaccion.getTratamientoDiferencia().getEstado())) {
	        		pendienteDescobroNoCobrador++;
	        	}
	        	// The two REINTEGRO_CRED_PROX_FAC types go to the cobrador side, the mirror of the
	        	// check above that sends every other tratamiento type to the no-cobrador side.
	        	if (!Validaciones.isObjectNull(transaccion.getTratamientoDiferencia())
	        			&& ((TipoTratamientoDiferenciaEnum.REINTEGRO_CRED_PROX_FAC_CLP.equals(transaccion.getTratamientoDiferencia().getTipoTratamientoDiferencia())) 
	        			|| (TipoTratamientoDiferenciaEnum.REINTEGRO_CRED_PROX_FAC_MIC.equals(transaccion.getTratamientoDiferencia().getTipoTratamientoDiferencia())))
	        			&& !EstadoFacturaMedioPagoEnum.DESCOBRO.equals(transaccion.getTratamientoDiferencia().getEstado())) {
	        		pendienteDescobroCobrador++;
	        	}
	    		// Each medio not yet in DESCOBRO lands in exactly one of the two branches below,
	    		// chosen by its type.
	    		for (ShvCobMedioPago medioPago : transaccion.getMediosPago()) {
	    			if((!(medioPago instanceof ShvCobMedioPagoUsuario) && !(medioPago instanceof ShvCobMedioPagoShiva))
	    					&& (!EstadoFacturaMedioPagoEnum.DESCOBRO.equals(medioPago.getEstado()))){
	    				pendienteDescobroCobrador++;
	    			}	    			
	    			if(((medioPago instanceof ShvCobMedioPagoUsuario) || (medioPago instanceof ShvCobMedioPagoShiva))
	    					&& (!EstadoFacturaMedioPagoEnum.DESCOBRO.equals(medioPago.getEstado()))){
	    				pendienteDescobroNoCobrador++;
	    			}	    			
	    		}
		    }
	        // Kept when any cobrador item is pending, or when the transaction is pending and no
	        // no-cobrador item is. Example: one pending Shiva medio plus one pending other medio
	        // gives cobrador 1 and noCobrador 1, so it is kept here and also by the Solo variant.
	        // A single pending Shiva medio gives 0 and 1, so it is left to the Solo variant.
	        // Everything already in DESCOBRO gives 0 and 0, and it is kept here.
	        if ((transaccionPendienteDescobro && pendienteDescobroNoCobrador == 0)
	        		|| pendienteDescobroCobrador > 0) {
	    		listaAux.add(transaccion);
	        }
         } 	
         Collections.sort(listaAux, new ComparatorOrdenModificacionShvCobTransaccionInvertido());
         
         return listaAux;
         
	}
	
	/**
	 * <p>Metodo que retorna, ordenadas de manera inversa, las transacciones con medios de pago
	 * Shiva/Usuario o tratamientos de diferencia pendientes de descobro</p>
	 * @return listaAux
	 */
	public List<ShvCobTransaccion> getTransaccionesOrdenadasInversaSoloMedioPagoShivaUsuarioTratamientoDiferencia() {
		// Counterpart of the Sin variant: keeps transactions in a no-descobrado state with at
		// least one pending Shiva/Usuario medio or non-reintegro tratamiento. Diferencia de cambio
		// transactions are not filtered out here, and facturas and reintegro tratamientos are not
		// counted.
		List<ShvCobTransaccion> listaAux = new ArrayList<ShvCobTransaccion>();
        for (ShvCobTransaccion transaccion : getOperacion().getTransacciones()){
    		Integer pendienteDescobroNoCobrador = 0;
        	if (EstadoTransaccionEnum.listarEstadosDescobroNoDescobrado().contains(transaccion.getEstadoProcesamiento())){
	        	if (!Validaciones.isObjectNull(transaccion.getTratamientoDiferencia())
	        			&& !(TipoTratamientoDiferenciaEnum.REINTEGRO_CRED_PROX_FAC_CLP.equals(transaccion.getTratamientoDiferencia().getTipoTratamientoDiferencia())) 
	        			&& !(TipoTratamientoDiferenciaEnum.REINTEGRO_CRED_PROX_FAC_MIC.equals(transaccion.getTratamientoDiferencia().getTipoTratamientoDiferencia()))
	        			&& !EstadoFacturaMedioPagoEnum.DESCOBRO.equals(transaccion.getTratamientoDiferencia().getEstado())) {
	        		pendienteDescobroNoCobrador++;
	        	}
	    		for (ShvCobMedioPago medioPago : transaccion.getMediosPago()) {
	    			if(((medioPago instanceof ShvCobMedioPagoUsuario) || (medioPago instanceof ShvCobMedioPagoShiva))
	    					&& (!EstadoFacturaMedioPagoEnum.DESCOBRO.equals(medioPago.getEstado()))){
	    				pendienteDescobroNoCobrador++;
	    			}	    			
	    		}
		    }

    		// A transaction with pending items of both kinds is returned here and by the Sin
    		// variant as well.
    		if (pendienteDescobroNoCobrador > 0) {
	    		listaAux.add(transaccion);
	        }
         } 	
         Collections.sort(listaAux, new ComparatorOrdenModificacionShvCobTransaccionInvertido());
         
         return listaAux;
         
	}
	
	/**
	 * <p>Metodo que ordena las transacciones de manera inversa</p>
	 * @return listaAux lista de transacciones
	 */
	public List<ShvCobTransaccion> getTransaccionesOrdenadasInversaSinDiferenciaCambio(){
		List<ShvCobTransaccion> listaAux = new ArrayList<ShvCobTransaccion>();
		for (ShvCobTransaccion transaccion :getOperacion().getTransacciones()) {
			if (!Utilidad.esDiferenciaCambio(transaccion)) {
				listaAux.add(transaccion);
			}
		}
		Collections.sort(listaAux, new ComparatorOrdenModificacionShvCobTransaccionInvertido());
		return listaAux;
	}
	
	/**
	 * <p>Metodo que retorna la lista de transacciones sin diferencia de cambio y sin error</p>
	 */
	public List<ShvCobTransaccion> getTransaccionesOKOrdenadasInversaSinDiferenciaCambio(){
		List<ShvCobTransaccion> listaAux = new ArrayList<ShvCobTransaccion>();
		for (ShvCobTransaccion transaccion :getOperacion().getTransacciones()) {
			// Besides diferencia de cambio, this drops transactions whose state is in
			// listarEstadosErrorParaDescobro.
			if (!Utilidad.esDiferenciaCambio(transaccion) && !EstadoTransaccionEnum.listarEstadosErrorParaDescobro().contains(transaccion.getEstadoProcesamiento())) {
				listaAux.add(transaccion);
			}
		}
		Collections.sort(listaAux, new ComparatorOrdenModificacionShvCobTransaccionInvertido());
		return listaAux;
	}
	
	/**
	 * <p>Metodo para determinar si existe o no una transaccion descobrada</p>
	 * @return hayAlgunaTransaccionDescobrada
	 */
	public boolean hayAlgunaTransaccionDescobrada(){
		// Any state other than PENDIENTE_DESCOBRO counts, error states included. The sort does not
		// change the result, and an operation with no transactions gives false.
		for (ShvCobTransaccion tran :getTransaccionesOrdenadasInversa()) {
			if (!EstadoTransaccionEnum.PENDIENTE_DESCOBRO.equals(tran.getEstadoProcesamiento())) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * <p>Metodo que retorna transaccion de acuerdo al idTransaccion ingresado por parametro</p>
	 * @param idTransaccion
	 * @return transaccion
	 */
	public ShvCobTransaccion getTransaccionPorIdTransaccion(Integer idTransaccion){
		// Requires operacion to be set and every idTransaccion to be non-null. Returns the first
		// match, or null.
		for (ShvCobTransaccion transaccion :getOperacion().getTransacciones()) {			
			if(transaccion.getIdTransaccion().equals(idTransaccion)){
				return transaccion;
			}
		}
		return null;
	}
	
	/**
	 * <p>Metodo que retorna el medio de pago de acuerdo al idMedioPago ingresado por parametro</p>
	 * @param idMedioPago
	 * @return medioPago
	 */
	public ShvCobMedioPago getMedioPagoPorIdMedioPago(Integer idMedioPago){
		for (ShvCobTransaccion transaccion :getOperacion().getTransacciones()) {	
			// Searches the medios of every transaction of the operation. The first matching id
			// wins, and null is returned when none matches.
			for (ShvCobMedioPago medioPago : transaccion.getShvCobMedioPago()) {
				if(medioPago.getIdMedioPago().equals(idMedioPago)){
					return medioPago;
				}
			}
		}
		return null;
	}	
	
	/**
	 * <p>Metodo que retorna el idDescobro</p>
	 * @return idDescobro
	 */
	public Long getIdDescobro() {
		return idDescobro;
	}

	/**
	 * <p>Metodo que setea el idDescobro</p>
	 * @param idDescobro
	 */
	public void setIdDescobro(Long idDescobro) {
		this.idDescobro = idDescobro;
	}

	/**
	 * <p>Metodo que retorna el workflow</p>
	 * @return workflow
	 */
	public ShvWfWorkflow getWorkflow() {
		return workflow;
	}

	/**
	 * <p>Metodo que setea el workflow</p>
	 * @param workflow
	 */
	public void setWorkflow(ShvWfWorkflow workflow) {
		this.workflow = workflow;
	}

	/**
	 * <p>Metodo que retorna la operacion</p>
	 * @return operacion
	 */
	public ShvCobOperacion getOperacion() {
		return operacion;
	}

	/**
	 * <p>Metodo que setea la operacion</p>
	 * @param operacion
	 */
	public void setOperacion(ShvCobOperacion operacion) {
		this.operacion = operacion;
	}

	/**
	 * <p>Metodo que retorna la empresa</p>
	 * @return empresa
	 */
	public ShvParamEmpresa getEmpresa() {
		return empresa;
	}

	/**
	 * <p>Metodo que setea la empresa</p>
	 * @param empresa
	 */
	public void setEmpresa(ShvParamEmpresa empresa) {
		this.empresa = empresa;
	}

	/**
	 * <p>Metodo que retorna el segmento</p>
	 * @return segmento
	 */
	public ShvParamSegmento getSegmento() {
		return segmento;
	}

	/**
	 * <p>Metodo que setea el segmento</p>
	 * @param segmento
	 */
	public void setSegmento(ShvParamSegmento segmento) {
		this.segmento = segmento;
	}

	/**
	 * <p>Metodo que retorna el id del analista</p>
	 * @return idAnalista
	 */
	public String getIdAnalista() {
		return idAnalista;
	}

	/**
	 * <p>Metodo que setea el id del analista</p>
	 * @param idAnalista
	 */
	public void setIdAnalista(String idAnalista) {
		this.idAnalista = idAnalista;
	}

	/**
	 * <p>Metodo que retorna nombre y apellido del analista</p>
	 * @return nombreApellidoAnalista
	 */
	public String getNombreApellidoAnalista() {
		return nombreApellidoAnalista;
	}

	/**
	 * <p>Metodo que setea el nombre y apellido del analista</p>
	 * @param nombreApellidoAnalista
	 */
	public void setNombreApellidoAnalista(String nombreApellidoAnalista) {
		this.nombreApellidoAnalista = nombreApellidoAnalista;
	}

	/**
	 * <p>Metodo que retorna el id del copropietario</p>
	 * @return idCopropietario
	 */
	public String getIdCopropietario() {
		return idCopropietario;
	}

	/**
	 * <p>Metodo que setea el id copropietario</p>
	 * @param idCopropietario
	 */
	public void setIdCopropietario(String idCopropietario) {
		this.idCopropietario = idCopropietario;
	}

	/**
	 * <p>Metodo que retorna el nombre y apellido del copropietario</p>
	 * @return nombreApellidoCopropietario
	 */
	public String getNombreApellidoCopropietario() {
		return nombreApellidoCopropietario;
	}

	/**
	 * <p>Metodo que setea el nombre y apellido del copropietario</p>
	 * @param nombreApellidoCopropietario
	 */
	public void setNombreApellidoCopropietario(String nombreApellidoCopropietario) {
		this.nombreApellidoCopropietario = nombreApellidoCopropietario;
	}
	
	/**
	 * <p>Metodo que retorna el motivo</p>
	 * @return motivo
	 */
	public ShvParamMotivoDescobro getMotivo() {
		return motivo;
	}

	/**
	 * <p>Metodo que setea el motivo</p>
	 * @param shvParamMotivoDescobro
	 */
	public void setMotivo(ShvParamMotivoDescobro shvParamMotivoDescobro) {
		this.motivo = shvParamMotivoDescobro;
	}

	/**
	 * <p>Metodo que retorna la fecha de alta</p>
	 * @return
	 */
	public Date getFechaAlta() {
		return fechaAlta;
	}

	/**
	 * <p>Metodo que setea la fecha de alta</p>
	 * @param fechaAlta
	 */
	public void setFechaAlta(Date fechaAlta) {
		this.fechaAlta = fechaAlta;
	}

	/**
	 * <p>Metodo que retorna el usuario de alta</p>
	 * @return usuarioAlta
	 */
	public String getUsuarioAlta() {
		return usuarioAlta;
	}

	/**
	 * <p>Metodo que setea el usuario de alta</p>
	 * @param usuarioAlta
	 */
	public void setUsuarioAlta(String usuarioAlta) {
		this.usuarioAlta = usuarioAlta;
	}

	/**
	 * <p>Metodo que retorna la fecha de derivacion</p>
	 * @return fechaDerivacion
	 */
	public Date getFechaDerivacion() {
		return fechaDerivacion;
	}

	/**
	 * <p>Metodo que setea la fecha de derivacion</p>
	 * @param fechaDerivacion
	 */
	public void setFechaDerivacion(Date fechaDerivacion) {
		this.fechaDerivacion = fechaDerivacion;
	}

	/**
	 * <p>Metodo que retorna el usuarioDerivacion</p>
	 * @return usuarioDerivacion
	 */
	public String getUsuarioDerivacion() {
		return usuarioDerivacion;
	}

	/**
	 * <p>Metodo que setea el usuarioDerivacion</p>
	 * @param usuarioDerivacion
	 */
	public void setUsuarioDerivacion(String usuarioDerivacion) {
		this.usuarioDerivacion = usuarioDerivacion;
	}

	/**
	 * <p>Metodo que retorna la fecha de reversion</p>
	 * @return fechaReversion
	 */
	public Date getFechaReversion() {
		return fechaReversion;
	}

	/**
	 * <p>Metodo que setea la fecha de reversion</p>
	 * @param fechaReversion
	 */
	public void setFechaReversion(Date fechaReversion) {
		this.fechaReversion = fechaReversion;
	}

	/**
	 * <p>Metodo que retorna el usuario de reversion</p>
	 * @return usuarioReversion
	 */
	public String getUsuarioReversion() {
		return usuarioReversion;
	}

	/**
	 * <p>Metodo que setea el usuario de reversion</p>
	 * @param usuarioReversion
	 */
	public void setUsuarioReversion(String usuarioReversion) {
		this.usuarioReversion = usuarioReversion;
	}

	/**
	 * <p>Metodo que retorna la fecha de ultima modificacion</p>
	 * @return fechaUltimaModificacion
	 */
	public Date getFechaUltimaModificacion() {
		return fechaUltimaModificacion;
	}

	/**
	 * <p>Metodo que setea la fecha de ultima modificacion</p>
	 * @param fechaUltimaModificacion
	 */
	public void setFechaUltimaModificacion(Date fechaUltimaModificacion) {
		this.fechaUltimaModificacion = fechaUltimaModificacion;
	}

	/**
	 * <p>Metodo que retorna el usuario de ultima modificacion</p>
	 * @return usuarioUltimaModificacion
	 */
	public String getUsuarioUltimaModificacion() {
		return usuarioUltimaModificacion;
	}

	/**
	 * <p>Metodo que setea el usuario de ultima modificacion</p>
	 * @param usuarioUltimaModificacion
	 */
	public void setUsuarioUltimaModificacion(String usuarioUltimaModificacion) {
		this.usuarioUltimaModificacion = usuarioUltimaModificacion;
	}

	/**
	 * <p>Metodo que retorna el idCobro</p>
	 * @return idCobro
	 */
	public Long getIdCobro() {
		return idCobro;
	}

	/**
	 * <p>Metodo que setea el idCobro</p>
	 * @param idCobro
	 */
	public void setIdCobro(Long idCobro) {
		this.idCobro = idCobro;
	}

	/**
	 * <p>Metodo que retorna las operaciones relacionadas</p>
	 * @return operacionesRelacionadas
	 */
	public Set<ShvCobDescobroOperacionRelacionada> getOperacionesRelacionadas() {
		return operacionesRelacionadas;
	}

	/**
	 * <p>Metodo que setea las operaciones relacionadas</p>
	 * @param operacionesRelacionadas
	 */
	public void setOperacionesRelacionadas(Set<ShvCobDescobroOperacionRelacionada> operacionesRelacionadas) {
		// On a managed entity, replacing a set mapped with orphanRemoval makes Hibernate fail on
		// flush. Clear and refill the current set instead.
		this.operacionesRelacionadas = operacionesRelacionadas;
	}

	/**
	 * <p>Metodo que retorna la observacion</p>
	 * @return observacion
	 */
	public String getObservacion() {
		return observacion;
	}

	/**
	 * <p>Metodo que setea la observacion</p>
	 * @param observacion
	 */
	public void setObservacion(String observacion) {
		this.observacion = observacion;
	}

	/**
	 * <p>Metodo que retorna el importe total</p>
	 * @return importeTotal
	 */
	public BigDecimal getImporteTotal() {
		return importeTotal;
	}

	/**
	 * <p>Metodo que setea el importe total</p>
	 * @param importeTotal
	 */
	public void setImporteTotal(BigDecimal importeTotal) {
		this.importeTotal = importeTotal;
	}

	/**
	 * <p>Metodo que retorna el idDescobro padre</p>
	 * @return
	 */
	public Long getIdDescobroPadre() {
		return idDescobroPadre;
	}

	/**
	 * <p>Metodo que setea el idDescobro padre</p>
	 * @param idDescobroPadre
	 */
	public void setIdDescobroPadre(Long idDescobroPadre) {
		this.idDescobroPadre = idDescobroPadre;
	}

	/**
	 * <p>Metodo que retorna el tipo idReversionPadre</p>
	 * @return tipoIdReversionPadreEnum
	 */
	public TipoIdReversionPadreEnum getTipoIdReversionPadreEnum() {
		return tipoIdReversionPadreEnum;
	}

	/**
	 * <p>Metodo que setea el tipo idReversionPadre</p>
	 * @param tipoIdReversionPadreEnum
	 */
	public void setTipoIdReversionPadreEnum(TipoIdReversionPadreEnum tipoIdReversionPadreEnum) {
		this.tipoIdReversionPadreEnum = tipoIdReversionPadreEnum;
	}

	/**
	 * <p>Metodo que retorna la lista de docuementos relacionados</p>
	 * @return documentosRelacionados
	 */
	public Set<ShvCobDescobroDocumentoRelacionado> getDocumentosRelacionados() {
		return documentosRelacionados;
	}

	/**
	 * <p>Metodo que retorna la lista de docuementos relacionados a cada transaccion</p>
	 * @return documentosRelacionados
	 */
	public Set<ShvCobDescobroDocumentoRelacionado> getDocumentosRelacionadosDeTransaccion(Integer nroTransaccion) {
		Set<ShvCobDescobroDocumentoRelacionado> listaDocRelacionadosFiltrada = new HashSet<ShvCobDescobroDocumentoRelacionado>();
		// A null or empty documentosRelacionados returns null, while a non-empty set with no match
		// returns an empty set, so callers must handle both.
		if (Validaciones.isCollectionNotEmpty(documentosRelacionados)) {
			for (ShvCobDescobroDocumentoRelacionado docRelacionado : documentosRelacionados) {
				// nroTransaccion must be non-null whenever there are documents, because equals is
				// called on it.
				if (nroTransaccion.equals(docRelacionado.getNroTransaccion())) {
					listaDocRelacionadosFiltrada.add(docRelacionado);
				}
			}
			return listaDocRelacionadosFiltrada;
		}
		return null;
	}
	
	/**
	 * <p>Metodo que setea la lista de docuementos relacionados</p>
	 * @param documentosRelacionados
	 */
	public void setDocumentosRelacionados(Set<ShvCobDescobroDocumentoRelacionado> documentosRelacionados) {
		// The same applies here as for operacionesRelacionadas: refill the current set rather than
		// replacing it on a managed entity.
		this.documentosRelacionados = documentosRelacionados;
	}

	/**
	 * @return the origenDescobro
	 */
	public SistemaEnum getOrigenDescobro() {
		return origenDescobro;
	}

	/**
	 * @param origenDescobro the origenDescobro to set
	 */
	public void setOrigenDescobro(SistemaEnum origenDescobro) {
		this.origenDescobro = origenDescobro;
	}

	/**
	 * 	Getter Moneda operacion
	 * @return the monedaOperacion
	 */
	public MonedaEnum getMonedaOperacion() {
		return monedaOperacion;
	}

	/**
	 * 	Setter Moneda operacion
	 * @param monedaOperacion the monedaOperacion to set
	 */
	public void setMonedaOperacion(final MonedaEnum monedaOperacion) {
		this.monedaOperacion = monedaOperacion;
	}
	
	/**
	 * <p>Metodo que recupera las diferencias de cambios por transacción.</p>
	 * @param numeroTransaccion
	 * @return lista
	 */
	public List<ShvCobTransaccion> getTransaccionesDC(Integer numeroTransaccion){
		List<ShvCobTransaccion> lista = new ArrayList<ShvCobTransaccion>();
		for (ShvCobTransaccion transaccion :getOperacion().getTransacciones()) {
			// Only diferencia de cambio transactions whose parent number equals the argument are
			// kept. Transactions without a parent are skipped before equals is called, so a null
			// argument throws only when some transaction has a parent.
			if ((!Validaciones.isObjectNull(transaccion.getNumeroTransaccionPadre())) && (numeroTransaccion.equals(transaccion.getNumeroTransaccionPadre())) && Utilidad.esDiferenciaCambio(transaccion)) {
				lista.add(transaccion);
			}
		}
		return lista;
	}
	
	/**
	 * <p>Metodo que retorna el idLegajo</p>
	 * @return idLegajo
	 */
	public Long getIdLegajo() {
		return idLegajo;
	}

	/**
	 * <p>Metodo que setea el idLegajo</p>
	 * @param idLegajo
	 */
	public void setIdLegajo(Long idLegajo) {
		this.idLegajo = idLegajo;
	}

	/**
	 * @return the codigosOperacionesExternas
	 */
	public Set<ShvCobDescobroCodigoOperacionExterna> getCodigosOperacionesExternas() {
		return codigosOperacionesExternas;
	}

	/**
	 * @param codigosOperacionesExternas the codigosOperacionesExternas to set
	 */
	public void setCodigosOperacionesExternas(final Set<ShvCobDescobroCodigoOperacionExterna> codigosOperacionesExternas) {
		this.codigosOperacionesExternas = codigosOperacionesExternas;
	}
	
	/**
	 * @return the fechaAprobAplicacionManualRefOperacionesExternas
	 */
	public Date getFechaAprobAplicacionManualRefOperacionesExternas() {
		return fechaAprobAplicacionManualRefOperacionesExternas;
	}

	/**
	 * @param fechaAprobAplicacionManualRefOperacionesExternas the fechaAprobAplicacionManualRefOperacionesExternas to set
	 */
	public void setFechaAprobAplicacionManualRefOperacionesExternas(final Date fechaAprobAplicacionManualRefOperacionesExternas) {
		this.fechaAprobAplicacionManualRefOperacionesExternas = fechaAprobAplicacionManualRefOperacionesExternas;
	}

	/**
	 * @return the usuarioAprobAplicacionManualRefOperacionesExternas
	 */
	public String getUsuarioAprobAplicacionManualRefOperacionesExternas() {
		return usuarioAprobAplicacionManualRefOperacionesExternas;
	}

	/**
	 * @param usuarioAprobAplicacionManualRefOperacionesExternas the usuarioAprobAplicacionManualRefOperacionesExternas to set
	 */
	public void setUsuarioAprobAplicacionManualRefOperacionesExternas(final String usuarioAprobAplicacionManualRefOperacionesExternas) {
		this.usuarioAprobAplicacionManualRefOperacionesExternas = usuarioAprobAplicacionManualRefOperacionesExternas;
	}

	/**
	 * @return the nombreApellidoAprobAplicacionManualRefOperacionesExternas
	 */
	public String getNombreApellidoAprobAplicacionManualRefOperacionesExternas() {
		return nombreApellidoAprobAplicacionManualRefOperacionesExternas;
	}

	/**
	 * @param nombreApellidoAprobAplicacionManualRefOperacionesExternas the nombreApellidoAprobAplicacionManualRefOperacionesExternas to set
	 */
	public void setNombreApellidoAprobAplicacionManualRefOperacionesExternas(final String nombreApellidoAprobAplicacionManualRefOperacionesExternas) {
		this.nombreApellidoAprobAplicacionManualRefOperacionesExternas = nombreApellidoAprobAplicacionManualRefOperacionesExternas;
	}
	
	/**
	 * @return the fechaConfirmacionAplicacionManualRefCaja
	 */
	public Date getFechaConfirmacionAplicacionManualRefCaja() {
		return fechaConfirmacionAplicacionManualRefCaja;
	}

	/**
	 * @param fechaConfirmacionAplicacionManualRefCaja the fechaConfirmacionAplicacionManualRefCaja to set
	 */
	public void setFechaConfirmacionAplicacionManualRefCaja(final Date fechaConfirmacionAplicacionManualRefCaja) {
		this.fechaConfirmacionAplicacionManualRefCaja = fechaConfirmacionAplicacionManualRefCaja;
	}

	/**
	 * @return the usuarioAprobAplicacionManualRefCaja
	 */
	public String getUsuarioAprobAplicacionManualRefCaja() {
		return usuarioAprobAplicacionManualRefCaja;
	}

	/**
	 * @param usuarioAprobAplicacionManualRefCaja the usuarioAprobAplicacionManualRefCaja to set
	 */
	public void setUsuarioAprobAplicacionManualRefCaja(final String usuarioAprobAplicacionManualRefCaja) {
		this.usuarioAprobAplicacionManualRefCaja = usuarioAprobAplicacionManualRefCaja;
	}

	/**
	 * @return the nombreApellidoAprobAplicacionManualRefCaja
	 */
	public String getNombreApellidoAprobAplicacionManualRefCaja() {
		return nombreApellidoAprobAplicacionManualRefCaja;
	}

	/**
	 * @param nombreApellidoAprobAplicacionManualRefCaja the nombreApellidoAprobAplicacionManualRefCaja to set
	 */
	public void setNombreApellidoAprobAplicacionManualRefCaja(final String nombreApellidoAprobAplicacionManualRefCaja) {
		this.nombreApellidoAprobAplicacionManualRefCaja = nombreApellidoAprobAplicacionManualRefCaja;
	}
	
	
	
}
