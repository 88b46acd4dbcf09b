<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<p class="error"><spring:message code="ingreso.error.sesion-duplicada" /></p>
<p><a href="${ctx}/ingresar"><spring:message code="ingreso.ingresar" /></a></p>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
