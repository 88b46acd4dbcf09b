/*
 * Maps a workflow row in SHV_WF_WORKFLOW, with a sequence-generated id, a workflow type and two
 * eagerly loaded child sets: current states and state history. Its derived getters read the
 * current state as the first element returned by the state set's iterator, so they need a
 * non-empty set; on an empty one, iterator().next() throws NoSuchElementException. Creation date
 * and creation user come from the first entry of the sorted history when any history exists, and
 * from the current state otherwise. Two transient fields carry the modifying user and a
 * description of changed data in memory only; they are never written to the table.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.comparador.ShvWfWorkflowEstadoHistCompPorFecha;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.TipoWorkflow;

import java.util.ArrayList;
import java.util.Collections;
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
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.NotFound;
import org.hibernate.annotations.NotFoundAction;

@Entity
@Table(name = "SHV_WF_WORKFLOW")
public class ShvWfWorkflow extends Modelo {
	private static final long serialVersionUID = 1L;

	/**
	 * Each insert takes the next value of SEQ_SHV_WF_WORKFLOW; allocationSize 1 means no block of
	 * ids is reserved in memory, so ids follow the database sequence one by one.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_WF_WORKFLOW")
	@SequenceGenerator(name = "SEQ_SHV_WF_WORKFLOW", sequenceName = "SEQ_SHV_WF_WORKFLOW", allocationSize = 1)
	@Column(name = "ID_WORKFLOW", nullable = false)
	private Integer idWorkflow;

	/**
	 * Stored as the enum constant's name, so renaming a TipoWorkflow constant makes existing rows
	 * unreadable.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "TIPO_WORKFLOW", nullable = false)
	private TipoWorkflow tipoWorkflow;

	/**
	 * The child's workflow field owns the foreign key because of mappedBy, so adding a state here
	 * without setting that field on the child writes no link. Persist, merge and detach cascade to
	 * the children, but remove and refresh do not.
	 */
	@OneToMany(fetch = FetchType.EAGER, cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST }, mappedBy = "workflow")
	private Set<ShvWfWorkflowEstado> shvWfWorkflowEstado = new HashSet<ShvWfWorkflowEstado>(0);
	

	/**
	 * With NotFound IGNORE, a history row whose reference cannot be resolved is treated as absent
	 * instead of raising an error while loading.
	 */
	@OneToMany(fetch = FetchType.EAGER, cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST }, mappedBy = "workflow")
	@NotFound(action=NotFoundAction.IGNORE)
	private Set<ShvWfWorkflowEstadoHist> shvWfWorkflowEstadoHist = new HashSet<ShvWfWorkflowEstadoHist>(0);
	
	/**
	 * Transient values live only in this instance; loading the entity again leaves them null.
	 */
	@Transient
	private String usuarioModificacion;
	
	@Transient
	private String datosModificados;
	
	/**
	 * Metodos personalizados para mostrar la informacion correspondiente de los objetos que contiene
	 * Workflow
	 * @return
	 */		
	public Date getFechaUltimaModificacion() {
		// Reads the same first element that getEstado and getWorkflowEstado use, so all three
		// describe the same state row.
		return shvWfWorkflowEstado.iterator().next().getFechaModificacion();
	}

	/**
	 * Metodos personalizados para mostrar la informacion correspondiente de los objetos que contiene
	 * Workflow
	 * @return
	 */
	public Estado getEstado() {
		return shvWfWorkflowEstado.iterator().next().getEstado();
	}
	
	/**
	 * Metodos personalizados para mostrar la informacion correspondiente de los objetos que contiene
	 * Workflow
	 * @return
	 */
	public ShvWfWorkflowEstado getWorkflowEstado() {
		return shvWfWorkflowEstado.iterator().next();
	}
	
	/**
	 * Se muestra la fecha del primer estado
	 * @return
	 */
	public Date getFechaAlta() {
		// Starts from the current state's date, then takes the date of the first element of the
		// history list sorted by ShvWfWorkflowEstadoHistCompPorFecha whenever that history is
		// non-empty. For example, with two history rows the result comes from whichever the
		// comparator puts first.
		Date primeraFechaAlta = shvWfWorkflowEstado.iterator().next().getFechaModificacion();
		if (Validaciones.isCollectionNotEmpty(shvWfWorkflowEstadoHist)) {
			primeraFechaAlta = getListaWorkflowEstadoHistOrdenadaPorFecha().iterator().next().getFechaModificacion();
		}
		return primeraFechaAlta;
	}
	
	/**
	 * Muestra el primer usuario modificacion que dejó el registro
	 * @return
	 */
	public String getUsuarioAlta() {
		// Same choice as getFechaAlta: the current state's user is the fallback, and the first
		// entry of the sorted history overrides it when history exists.
		String primerUsuarioAlta = shvWfWorkflowEstado.iterator().next().getUsuarioModificacion();
		if (Validaciones.isCollectionNotEmpty(shvWfWorkflowEstadoHist)) {
			primerUsuarioAlta = getListaWorkflowEstadoHistOrdenadaPorFecha().iterator().next().getUsuarioModificacion();
		}
		return primerUsuarioAlta;
	}
	/**
	 * @return historial de estados para este workworkflow ordenado por fecha del workflow estado
	 */		
	public List<ShvWfWorkflowEstadoHist> getListaWorkflowEstadoHistOrdenadaPorFecha() {
		// Copies the mapped set into a new list, so sorting never reorders or changes the
		// persistent collection. When the emptiness check fails, the list comes back empty rather
		// than null.
		List<ShvWfWorkflowEstadoHist> listHistorial = new ArrayList<ShvWfWorkflowEstadoHist>();
		if (Validaciones.isCollectionNotEmpty(shvWfWorkflowEstadoHist)) {
			for (ShvWfWorkflowEstadoHist hist : shvWfWorkflowEstadoHist) {
				listHistorial.add(hist);
			}
			Collections.sort(listHistorial, new ShvWfWorkflowEstadoHistCompPorFecha());
		}
		return listHistorial;
	}

	
	/** GETTERS Y SETTERS **/
	
	public Integer getIdWorkflow() {
		return idWorkflow;
	}

	public void setIdWorkflow(Integer idWorkflow) {
		this.idWorkflow = idWorkflow;
	}

	public TipoWorkflow getTipoWorkflow() {
		return tipoWorkflow;
	}

	public void setTipoWorkflow(TipoWorkflow tipoWorkflow) {
		this.tipoWorkflow = tipoWorkflow;
	}
	
	public String getUsuarioModificacion() {
		return usuarioModificacion;
	}

	public void setUsuarioModificacion(String usuarioModificacion) {
		this.usuarioModificacion = usuarioModificacion;
	}

	public String getDatosModificados() {
		return datosModificados;
	}

	/**
	 * The parameter name differs from the field, but the value is stored in datosModificados.
	 */
	public void setDatosModificados(String descOperModificada) {
		this.datosModificados = descOperModificada;
	}
	

	public Set<ShvWfWorkflowEstado> getShvWfWorkflowEstado() {
		return shvWfWorkflowEstado;
	}

	public void setShvWfWorkflowEstado(Set<ShvWfWorkflowEstado> shvWfWorkflowEstado) {
		this.shvWfWorkflowEstado = shvWfWorkflowEstado;
	}

	/**
	 * @return the shvWfWorkflowEstadoHist
	 */
	public Set<ShvWfWorkflowEstadoHist> getShvWfWorkflowEstadoHist() {
		return shvWfWorkflowEstadoHist;
	}

	/**
	 * @param shvWfWorkflowEstadoHist the shvWfWorkflowEstadoHist to set
	 */
	public void setShvWfWorkflowEstadoHist(Set<ShvWfWorkflowEstadoHist> shvWfWorkflowEstadoHist) {
		this.shvWfWorkflowEstadoHist = shvWfWorkflowEstadoHist;
	}

}
