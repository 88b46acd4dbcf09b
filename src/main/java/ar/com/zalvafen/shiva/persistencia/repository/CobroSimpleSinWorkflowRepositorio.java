package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvCobCobroSimpleSinWorkflow;

/**
 * Repositorio de ShvCobCobroSimpleSinWorkflow.
 */
public interface CobroSimpleSinWorkflowRepositorio extends RepositorioBase<ShvCobCobroSimpleSinWorkflow, Long> {
}
