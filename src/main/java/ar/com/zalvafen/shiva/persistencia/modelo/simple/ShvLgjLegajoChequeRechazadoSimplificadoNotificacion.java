/*
 * Maps a reduced view of a rejected-cheque record onto the SHV_LGJ_LEGAJO_CHEQUE_RCHAZADO table:
 * its key, reason, origin bank, cheque number, amount, workflow and issue date. All three
 * references are many-to-one, are loaded eagerly, and cascade only DETACH. So persisting, merging
 * or removing this entity never carries over to the reason, bank or workflow rows. No generator
 * assigns the key, so callers set it before the first persist.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.simple;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamBanco;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamMotivoLegajo;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "SHV_LGJ_LEGAJO_CHEQUE_RCHAZADO")
public class ShvLgjLegajoChequeRechazadoSimplificadoNotificacion extends Modelo {

    private static final long serialVersionUID = 1L;

    /**
     * Assigned by the caller. updatable = false keeps the column out of UPDATE statements, so a
     * value changed after insert is not written.
     */
    @Id
    @Column(name = "ID_LEGAJO_CHEQUE_RECHAZADO", updatable = false)
    private Long idLegajoChequeRechazado;

    /**
     * Eager fetch loads the reason together with this entity. Because only DETACH cascades,
     * detaching this record also detaches the loaded reason.
     */
    @ManyToOne(cascade = CascadeType.DETACH,fetch = FetchType.EAGER)
    @JoinColumn(name = "ID_MOTIVO_LEGAJO")
    private ShvParamMotivoLegajo motivoLegajo;

    @ManyToOne(cascade = CascadeType.DETACH,fetch = FetchType.EAGER)
    @JoinColumn(name = "ID_BANCO_ORIGEN")
    private ShvParamBanco bancoOrigen;

    @Column(name = "NUMERO_CHEQUE")
    private Long numeroCheque;

    /**
     * BigDecimal keeps the amount as an exact decimal, with no binary rounding.
     */
    @Column(name = "IMPORTE")
    private BigDecimal importe;

    /**
     * The join column is declared non-null, so every stored record must point to a workflow.
     */
    @ManyToOne(cascade = CascadeType.DETACH,fetch = FetchType.EAGER)
    @JoinColumn(name = "ID_WORKFLOW", referencedColumnName = "ID_WORKFLOW", nullable = false)
    private ShvWfWorkflow workflow;

    @Column(name = "FECHA_EMISION")
    private Date fechaEmision;

    public ShvParamMotivoLegajo getMotivoLegajo() {
        return motivoLegajo;
    }

    public void setMotivoLegajo(ShvParamMotivoLegajo motivoLegajo) {
        this.motivoLegajo = motivoLegajo;
    }

    public ShvParamBanco getBancoOrigen() {
        return bancoOrigen;
    }

    public void setBancoOrigen(ShvParamBanco bancoOrigen) {
        this.bancoOrigen = bancoOrigen;
    }

    public Long getNumeroCheque() {
        return numeroCheque;
    }

    public void setNumeroCheque(Long numeroCheque) {
        this.numeroCheque = numeroCheque;
    }

    public BigDecimal getImporte() {
        return importe;
    }

    public void setImporte(BigDecimal importe) {
        this.importe = importe;
    }

    public Long getIdLegajoChequeRechazado() {
        return idLegajoChequeRechazado;
    }

    public void setIdLegajoChequeRechazado(Long idLegajoChequeRechazado) {
        this.idLegajoChequeRechazado = idLegajoChequeRechazado;
    }

    public ShvWfWorkflow getWorkflow() {
        return workflow;
    }

    public void setWorkflow(ShvWfWorkflow workflow) {
        this.workflow = workflow;
    }

    public Date getFechaEmision() {
        return fechaEmision;
    }

    public void setFechaEmision(Date fechaEmision) {
        this.fechaEmision = fechaEmision;
    }
}
