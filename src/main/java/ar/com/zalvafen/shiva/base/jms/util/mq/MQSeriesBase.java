package ar.com.zalvafen.shiva.base.jms.util.mq;

import ar.com.zalvafen.shiva.base.jms.util.JmsBase;

import com.ibm.mq.jms.MQQueue;

/**
 * Colas MQ de un servicio: la de envio de pedidos (emisor) y la de respuestas (receptor).
 */
public class MQSeriesBase extends JmsBase {

	private static final long serialVersionUID = 1L;

	private MQQueue queueEmisor;
	private MQQueue queueReceptor;

	public MQQueue getQueueEmisor() {
		return queueEmisor;
	}

	public void setQueueEmisor(MQQueue queueEmisor) {
		this.queueEmisor = queueEmisor;
	}

	public MQQueue getQueueReceptor() {
		return queueReceptor;
	}

	public void setQueueReceptor(MQQueue queueReceptor) {
		this.queueReceptor = queueReceptor;
	}
}
