/*
 * Declares the descobro workflow transitions as separate abstract methods, each taking a workflow,
 * a user id and a comment, returning a ShvWfWorkflow and throwing WorkflowExcepcion as its only
 * checked exception. The interface keeps no state and fixes no order of calls. userId and
 * comentario are both String, so passing them reversed compiles. IWorkflowCobros takes its user
 * string last instead, so arguments in calls copied between the two contracts need rechecking.
 */
package ar.com.zalvafen.shiva.negocio.workflow.servicios;

import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;

public interface IWorkflowDescobroOrigenCobrador extends IWorkflow {

	/**
	 * iniciarDescobroOrigenCobrador and descobrarCobro are the only two members outside the
	 * regPendReverso and procPendReverso groups.
	 */
	public ShvWfWorkflow iniciarDescobroOrigenCobrador(ShvWfWorkflow workflow,
			String userId, String comentario) throws WorkflowExcepcion;

	public ShvWfWorkflow descobrarCobro(ShvWfWorkflow workflow, String userId,
			String comentario) throws WorkflowExcepcion;

	/**
	 * Each of the thirteen regPendReverso members has a procPendReverso member with the identical
	 * suffix, declared below in the same order. A suffix added to one group has no counterpart in
	 * the other unless it is declared there too.
	 */
	public ShvWfWorkflow regPendReversoDocMedioCobradores(
			ShvWfWorkflow workflow, String userId, String comentario)
			throws WorkflowExcepcion;

	/**
	 * Suffixes name a Doc part, a Medio part or both. DocMedio followed by one word applies that
	 * word to both parts, while names such as DocCobradoresMedioMic give each part its own word,
	 * so DocMedioCobradores and DocCobradores are different members.
	 */
	public ShvWfWorkflow regPendReversoDocCobradoresMedioCalipso(
			ShvWfWorkflow workflow, String userId, String comentario)
			throws WorkflowExcepcion;

	public ShvWfWorkflow regPendReversoDocCobradoresMedioMic(
			ShvWfWorkflow workflow, String userId, String comentario)
			throws WorkflowExcepcion;

	public ShvWfWorkflow regPendReversoDocCalipsoMedioCobradores(
			ShvWfWorkflow workflow, String userId, String comentario)
			throws WorkflowExcepcion;

	public ShvWfWorkflow regPendReversoDocMicMedioCobradores(
			ShvWfWorkflow workflow, String userId, String comentario)
			throws WorkflowExcepcion;

	public ShvWfWorkflow regPendReversoDocCobradores(ShvWfWorkflow workflow,
			String userId, String comentario) throws WorkflowExcepcion;

	public ShvWfWorkflow regPendReversoMedioCobradores(ShvWfWorkflow workflow,
			String userId, String comentario) throws WorkflowExcepcion;

	public ShvWfWorkflow regPendReversoDocMedioCalipso(ShvWfWorkflow workflow,
			String userId, String comentario) throws WorkflowExcepcion;

	public ShvWfWorkflow regPendReversoDocCalipso(ShvWfWorkflow workflow,
			String userId, String comentario) throws WorkflowExcepcion;

	public ShvWfWorkflow regPendReversoMedioCalipso(ShvWfWorkflow workflow,
			String userId, String comentario) throws WorkflowExcepcion;

	public ShvWfWorkflow regPendReversoDocMedioMic(ShvWfWorkflow workflow,
			String userId, String comentario) throws WorkflowExcepcion;

	public ShvWfWorkflow regPendReversoDocMic(ShvWfWorkflow workflow,
			String userId, String comentario) throws WorkflowExcepcion;

	public ShvWfWorkflow regPendReversoMedioMic(ShvWfWorkflow workflow,
			String userId, String comentario) throws WorkflowExcepcion;

	/**
	 * Each procPendReverso member takes the same arguments as its regPendReverso twin. Swapping
	 * the prefix in a call still compiles and selects the other group's transition.
	 */
	public ShvWfWorkflow procPendReversoDocMedioCobradores(
			ShvWfWorkflow workflow, String userId, String comentario)
			throws WorkflowExcepcion;

	public ShvWfWorkflow procPendReversoDocCobradoresMedioCalipso(
			ShvWfWorkflow workflow, String userId, String comentario)
			throws WorkflowExcepcion;

	public ShvWfWorkflow procPendReversoDocCobradoresMedioMic(
			ShvWfWorkflow workflow, String userId, String comentario)
			throws WorkflowExcepcion;

	public ShvWfWorkflow procPendReversoDocCalipsoMedioCobradores(
			ShvWfWorkflow workflow, String userId, String comentario)
			throws WorkflowExcepcion;

	public ShvWfWorkflow procPendReversoDocMicMedioCobradores(
			ShvWfWorkflow workflow, String userId, String comentario)
			throws WorkflowExcepcion;

	public ShvWfWorkflow procPendReversoDocCobradores(ShvWfWorkflow workflow,
			String userId, String comentario) throws WorkflowExcepcion;

	public ShvWfWorkflow procPendReversoMedioCobradores(ShvWfWorkflow workflow,
			String userId, String comentario) throws WorkflowExcepcion;

	public ShvWfWorkflow procPendReversoDocMedioCalipso(ShvWfWorkflow workflow,
			String userId, String comentario) throws WorkflowExcepcion;

	public ShvWfWorkflow procPendReversoDocCalipso(ShvWfWorkflow workflow,
			String userId, String comentario) throws WorkflowExcepcion;

	public ShvWfWorkflow procPendReversoMedioCalipso(ShvWfWorkflow workflow,
			String userId, String comentario) throws WorkflowExcepcion;

	public ShvWfWorkflow procPendReversoDocMedioMic(ShvWfWorkflow workflow,
			String userId, String comentario) throws WorkflowExcepcion;

	public ShvWfWorkflow procPendReversoDocMic(ShvWfWorkflow workflow,
			String userId, String comentario) throws WorkflowExcepcion;

	public ShvWfWorkflow procPendReversoMedioMic(ShvWfWorkflow workflow,
			String userId, String comentario) throws WorkflowExcepcion;

}
